package com.calberio.android.eticketing.repositories

/**
 * Profiles are enabled but no current profile is stored; the user is enrolled all the same.
 */
class NoProfileException(message: String) : Exception(message)
