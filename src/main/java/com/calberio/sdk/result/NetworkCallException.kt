package com.calberio.sdk.result

import java.io.IOException

/**
 * A call to a server that failed, with a message fit to show and the original failure as cause.
 */
class NetworkCallException(message: String, cause: Throwable) : IOException(message, cause)
