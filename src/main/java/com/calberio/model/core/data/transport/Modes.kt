/*
 * Enumerates transport modes by name; BIKE is the only one.
 */
package com.calberio.model.core.data.transport

/** The transport modes the app's build settings tell apart. */
enum class Modes {
    BIKE
}
