/*
 * Pairs a phone number with the SMS code used to pay by text.
 */
package com.calberio.eticketingsms.data.products.model

data class SmsPayment(
    var phoneNumber: String,
    var smsCode: String
)
