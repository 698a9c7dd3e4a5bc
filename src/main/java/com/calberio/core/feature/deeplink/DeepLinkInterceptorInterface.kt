/*
 * Maps an incoming link to one of a fixed set of app destinations, and declares what an
 * interceptor supplies: the destination it handles and the fragment to open.
 */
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

/**
 * The target a deep link [uri] names by its host or its last path segment, in any case and with
 * "-" or "_" between words (buy-ticketing, BUY_TICKETING); null when it names none.
 */
fun deepLinkTargetOf(uri: android.net.Uri?): DeepLinkTarget? {
    // Example: a host of buy-ticketing becomes BUY_TICKETING and matches. A null uri gives an
    // empty list, so the result is null.
    val names = listOfNotNull(uri?.host, uri?.lastPathSegment).map { it.replace('-', '_').uppercase() }
    return DeepLinkTarget.values().firstOrNull { it.name in names }
}
