package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

/**
 * @property amount the expected total in hundredths, 0 when only a price is asked for.
 * @property savedCard the saved card to pay with, if any.
 */
data class PurchaseRequest(
    @SerializedName("items")
    val items: List<PurchaseItem>,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("enableOneClick")
    val enableOneClick: Boolean,
    @SerializedName("savedCard")
    val savedCard: SavedCardRequest?,
    @SerializedName("userId")
    val userId: String?
)
