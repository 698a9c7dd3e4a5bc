/*
 * Maps the payload to SubNetwork, turning a missing id or name into an empty string instead of
 * dropping the entry.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class SubNetwork(
    val id: String,
    val name: String
)

data class SubNetworkResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)

fun SubNetworkResponse.toSubNetwork(): SubNetwork = SubNetwork(id.orEmpty(), name.orEmpty())
