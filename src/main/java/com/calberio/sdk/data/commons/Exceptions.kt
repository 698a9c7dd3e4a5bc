package com.calberio.sdk.data.commons

/**
 * The data asked for does not exist, locally or on the server.
 */
class NoDataException(message: String? = null) : Exception(message)

/**
 * The user's position is needed but not known.
 */
class NoPositionException(message: String? = null) : Exception(message)
