package com.calberio.android.eticketing.util

/**
 * Util to generate some IDs
 */
class IDGenerator {

    private val ids = mutableMapOf<String, Int>()

    /**
     * Reset ids counter
     *
     */
    fun reset() {
        ids.clear()
    }

    /**
     * Generate next ID with the given [prefix] schema
     */
    fun next(prefix: String): String {
        // Counters are kept per prefix and start at 0, so next("T") gives "T0" and then "T1".
        val id = ids[prefix] ?: 0
        ids[prefix] = id + 1
        return "$prefix$id"
    }
}
