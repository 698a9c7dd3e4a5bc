/*
 * Turns a Retrofit Response into the shared Result type. The inline parse captures T's full
 * generic type with an anonymous TypeToken, so List<Foo> keeps its element type, and hands it to
 * parseAs. parseAs is @PublishedApi so that the inlined call can reach it. Bodies are decoded by
 * one file-wide Gson, built once by createJsonConverterFactory.
 */
package com.calberio.sdk.result

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.data.commons.createJsonConverterFactory
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Reads a server answer as [T]. A failed answer gives a Result.Error holding an HttpException, the
 * status code and the "type" field of a JSON error body. A successful answer without a body gives
 * Success(Unit) when Unit is expected, a Result.Error(NoDataException) otherwise. A malformed JSON
 * body throws a JsonParseException.
 */
inline fun <reified T> Response<*>.parse(): Result<T> = parseAs(object : TypeToken<T>() {}.type)

private val gson = createJsonConverterFactory()

@PublishedApi
internal fun <T> Response<*>.parseAs(type: Type): Result<T> {
    if (!isSuccessful) {
        return Result.Error(HttpException(this), code(), errorType())
    }
    @Suppress("UNCHECKED_CAST")
    return when (val body = body()) {
        // parse<Unit>() captures Unit's class, so an empty 204 answer gives Success(Unit); any
        // other T with a null body gives NoDataException.
        null -> if (type == Unit::class.java) Result.Success(Unit as T) else Result.Error(NoDataException())
        is ResponseBody -> Result.Success(body.use { gson.fromJson<T>(it.charStream(), type) })
        is JsonElement -> Result.Success(gson.fromJson<T>(body, type))
        else -> Result.Success(body as T)
    }
}

private fun Response<*>.errorType(): String? = try {
    // Reads and closes the error body; a body that is not an object, or a type field that is
    // missing or not a primitive, gives null.
    errorBody()?.use { JsonParser.parseReader(it.charStream()) }
        ?.takeIf { it.isJsonObject }
        ?.asJsonObject?.get("type")
        ?.takeIf { it.isJsonPrimitive }
        ?.asString
} catch (e: JsonParseException) {
    null
}
