// Stand-in for the outside analytics service, which this build does not include: it only logs
// each event SDKTagManager hands it.
package com.calberio.sdktagmanager

import com.calberio.log.Timber
import com.calberio.sdktagmanager.trackbuilder.TrackedEvent

object AnalyticsStandIn {
    fun send(event: TrackedEvent) = Timber.d("Analytics ${event.destination}: ${event.name} ${event.extras}")
}
