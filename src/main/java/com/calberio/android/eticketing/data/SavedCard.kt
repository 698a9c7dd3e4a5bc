/*
 * Maps the saved cards payload to SavedCard values. Only the id is required; a missing expiration
 * date, digits or scheme becomes an empty string, so a card with just an id still appears with
 * blank details.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * A payment card saved for one-click payment; only its last digits are known.
 */
data class SavedCard(
    val id: String,
    val expirationDate: String,
    val knownDigits: String,
    val scheme: String
)

/**
 * A null or absent cards list maps to an empty result through orEmpty.
 */
data class SavedCardsResponse(
    @SerializedName("cards")
    val cards: List<SavedCardResponse>? = null
)

data class SavedCardResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("expirationDate")
    val expirationDate: String? = null,
    @SerializedName("knownDigits")
    val knownDigits: String? = null,
    @SerializedName("scheme")
    val scheme: String? = null
)

/**
 * Cards without an id are dropped.
 */
fun SavedCardsResponse.toSavedCards(): List<SavedCard> = cards.orEmpty().mapNotNull { card ->
    val id = card.id ?: return@mapNotNull null
    SavedCard(id, card.expirationDate.orEmpty(), card.knownDigits.orEmpty(), card.scheme.orEmpty())
}
