package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and a response lacking
 * paymentState reads as PAYMENT_FAILURE.
 */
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
