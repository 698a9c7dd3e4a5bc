/*
 * Turns the nested ODEntryResponse payload into an ODEntry tree, dropping entries without an id
 * and filling a missing name with an empty string.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * An origin with the destinations reachable from it.
 */
data class ODEntry(
    val id: String,
    val name: String,
    val destinations: List<ODEntry> = emptyList()
)

data class ODEntryResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("destinations")
    val destinations: List<ODEntryResponse>? = null
)

/**
 * Entries without an id are dropped, at every level.
 */
fun List<ODEntryResponse>.toODEntries(): List<ODEntry> = mapNotNull { entry ->
    val id = entry.id ?: return@mapNotNull null
    /**
     * Recursion maps each level's destinations the same way, so an entry without an id is dropped
     * together with its whole subtree.
     */
    ODEntry(id, entry.name.orEmpty(), entry.destinations.orEmpty().toODEntries())
}
