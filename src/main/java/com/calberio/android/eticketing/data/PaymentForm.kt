package com.calberio.android.eticketing.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain model representing a payment form.
 *
 * @property paymentState The current state of the payment.
 * @property htmlContent The HTML content of the payment form (if available).
 * @property formUrl The URL of the payment form (if available).
 * @property successUrl The URL to redirect to upon successful payment.
 * @property rejectedUrl The URL to redirect to upon a rejected payment.
 * @property cancelUrl The URL to redirect to upon payment cancellation.
 */
data class PaymentForm(
    val paymentState: PaymentState,
    val htmlContent: String?,
    val formUrl: String?,
    val successUrl: String?,
    val rejectedUrl: String?,
    val cancelUrl: String?,
) : Parcelable {

    /**
     * HTML content wins over formUrl when both are set. An empty string counts as absent, so a
     * form with both empty is UNKNOWN.
     */
    fun getMode(): PaymentResponseType =
        when {
            !this.htmlContent.isNullOrEmpty() -> PaymentResponseType.HTML
            !this.formUrl.isNullOrEmpty() -> PaymentResponseType.URL
            else -> PaymentResponseType.UNKNOWN
        }

    /**
     * The field order here must match the reads in createFromParcel. The state is stored by enum
     * name, so renaming a constant breaks restoring saved instances.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentState.name)
        parcel.writeString(htmlContent)
        parcel.writeString(formUrl)
        parcel.writeString(successUrl)
        parcel.writeString(rejectedUrl)
        parcel.writeString(cancelUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PaymentForm> {
        override fun createFromParcel(parcel: Parcel): PaymentForm {
            return PaymentForm(
                PaymentState.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentForm?> {
            return arrayOfNulls(size)
        }
    }
}
