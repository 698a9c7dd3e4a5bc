package com.calberio.sdk.data.commons

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson used to read and write the servers' JSON. Dates travel as ISO 8601 with a time zone.
 */
fun createJsonConverterFactory(): Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
    .create()
