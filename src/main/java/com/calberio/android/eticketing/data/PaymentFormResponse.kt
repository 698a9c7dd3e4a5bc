/*
 * Holds payment form fields read from JSON under the given names and copies them onto the
 * parcelable PaymentForm domain model; a separate converter builds TotalPrice from a price
 * response.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

internal data class PaymentFormResponse(
    @SerializedName("paymentState")
    val paymentState: PaymentState = PaymentState.PAYMENT_FAILURE,
    @SerializedName("htmlContent")
    val htmlContent: String? = null,
    @SerializedName("formUrl")
    val formUrl: String? = null,
    @SerializedName("successUrl")
    val successUrl: String? = null,
    @SerializedName("rejectedUrl")
    val rejectedUrl: String? = null,
    @SerializedName("cancelUrl")
    val cancelUrl: String? = null
)

internal fun TotalPriceResponse.toTotalPrice() = TotalPrice(this.priceIncludingTaxes.toPriceIncludingTaxes())

/**
 * Copies each field unchanged, so null content and URLs stay null and PaymentForm.getMode picks
 * HTML, URL or UNKNOWN from them.
 */
internal fun PaymentFormResponse.toPaymentForm(): PaymentForm {
    return PaymentForm(
        paymentState = this.paymentState,
        htmlContent = this.htmlContent,
        formUrl = this.formUrl,
        successUrl = this.successUrl,
        rejectedUrl = this.rejectedUrl,
        cancelUrl = this.cancelUrl
    )
}
