/*
 * TrackBuilder receives a track block: each call to its event method adds one TrackedEvent,
 * destined for PRODUCT_ANALYTICS, to events. SDKTagManager sends those events after the block
 * ends. EventBuilder receives each event's own block and supplies that event's properties.
 */
package com.calberio.sdktagmanager.trackbuilder

/**
 * One analytics event: its [name], its properties and the [destination] service it is sent to.
 */
data class TrackedEvent(val destination: String, val name: String, val extras: Map<String, Any?>)

/**
 * Collects the events of one SDKTagManager.track call, one per destination call.
 */
class TrackBuilder internal constructor(private val defaultName: String?) {
    internal val events = mutableListOf<TrackedEvent>()

    /**
     * Declares an event for the product-analytics service, named [event] or else by the track call.
     */
    fun mixpanel(event: String? = null, block: EventBuilder.() -> Unit = {}) {
        // The event's own name beats defaultName; with neither, IllegalArgumentException is thrown
        // and nothing is added.
        val name = requireNotNull(event ?: defaultName) { "An event needs a name" }
        events += TrackedEvent(PRODUCT_ANALYTICS, name, EventBuilder().apply(block).extras)
    }

    companion object {
        const val PRODUCT_ANALYTICS = "product-analytics"
    }
}

class EventBuilder {
    /**
     * Stays empty unless the block assigns it, and each assignment replaces the whole map.
     */
    var extras: Map<String, Any?> = emptyMap()
}

/**
 * The properties of an event.
 */
fun extras(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
