@file:JvmName("PaymentFormResponseKt")

package com.calberio.android.eticketing.data

internal fun TotalPriceResponse.toTotalPrice() = TotalPrice(this.priceIncludingTaxes.toPriceIncludingTaxes())

/**
 * This is a field-for-field copy, so a field added to both classes must also be passed here.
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
