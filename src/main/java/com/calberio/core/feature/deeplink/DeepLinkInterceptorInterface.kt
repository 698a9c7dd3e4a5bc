package com.calberio.core.feature.deeplink

import com.ncapdevi.fragnav.NavigationFragment

/**
 * The places of the app a deep link can open.
 */
enum class DeepLinkTarget {
    BUY_TICKETING
}

/**
 * Opens the screen of the deep link [deepLink].
 */
interface DeepLinkInterceptorInterface {
    fun deepLink(): DeepLinkTarget
    fun target(): NavigationFragment
}
