package com.calberio.android.eticketing.data.entity

import androidx.room.Entity

/**
 * A saved toggle filter. [field] is the key of the filter it belongs to.
 */
@Entity(tableName = "toggle_filters", primaryKeys = ["field", "id"])
data class ToggleFilterEntity(
    val field: String,
    val id: Int,
    val value: String,
    val checked: Boolean
)
