/*
 * Maps the BUY_TICKETING deep link target to a BuyTicketsFragment. Each call to target() builds a
 * new fragment instance.
 */
package com.calberio.android.eticketing.ui.buys

import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.feature.deeplink.DeepLinkTarget
import com.ncapdevi.fragnav.NavigationFragment

class BuyTicketsDeeplinkInterceptor : DeepLinkInterceptorInterface {
    override fun deepLink(): DeepLinkTarget {
        return DeepLinkTarget.BUY_TICKETING
    }

    override fun target(): NavigationFragment {
        return BuyTicketsFragment()
    }
}
