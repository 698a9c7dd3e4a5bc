/*
 * Carries a saved payment card as JSON, each property written under its SerializedName key.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

data class SavedCardRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("expirationDate")
    val expirationDate: String,
    @SerializedName("knownDigits")
    val knownDigits: String,
    @SerializedName("scheme")
    val scheme: String
)
