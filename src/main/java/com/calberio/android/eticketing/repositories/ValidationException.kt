package com.calberio.android.eticketing.repositories

/**
 * A refused or failed validation; [code] tells why.
 */
class ValidationException(val code: ValidationError) : Exception(code.name)
