/*
 * Each track call runs the caller's block on a fresh TrackBuilder, then sends the events it
 * collected.
 */
package com.calberio.sdktagmanager

import com.calberio.sdktagmanager.trackbuilder.TrackBuilder
import com.calberio.sdktagmanager.trackbuilder.TrackedEvent

/**
 * Builds analytics events and hands each one to [send], the analytics service.
 */
class SDKTagManager(private val send: (TrackedEvent) -> Unit = AnalyticsStandIn::send) {

    /**
     * Sends the events [block] declares; each one names itself.
     */
    fun track(block: TrackBuilder.() -> Unit) = sendAll(TrackBuilder(null).apply(block))

    /**
     * Sends the events [block] declares, named [event] unless they name themselves.
     */
    fun track(event: String, block: TrackBuilder.() -> Unit) = sendAll(TrackBuilder(event).apply(block))

    /**
     * Sends in declaration order; if send throws, the remaining events of that call are not sent.
     */
    private fun sendAll(builder: TrackBuilder) = builder.events.forEach(send)
}
