/*
 * Checks two SDK helpers: Formats.formatPrice, which turns an amount and a currency code into
 * text, and the Response.parse extension, which turns a Retrofit response into a Result. Response
 * bodies are built with OkHttp's toResponseBody under a JSON media type, so parse reads them as it
 * would a real answer.
 */
package com.calberio.sdk

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.parse
import com.calberio.sdk.tools.Formats
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.util.Locale

class FormatsAndParseTest {

    private val json = "application/json".toMediaType()

    data class Item(val id: Int, val label: String)

    @Test
    fun pricesInCentsAreFormattedInTheirCurrency() {
        // formatPrice output depends on the default locale, so it is pinned to US here and
        // restored in finally so that later tests see the original.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            // With true, 250 comes out as 2.50, divided by 100; with false it stays 250.00.
            assertEquals("€2.50", Formats.formatPrice(250, "EUR", true))
            assertEquals("€250.00", Formats.formatPrice(250, "EUR", false))
            assertEquals("$0.05", Formats.formatPrice(5, "USD", true))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun aSuccessfulBodyIsReadAsTheExpectedType() {
        val response = Response.success("""[{"id":1,"label":"Day pass"}]""".toResponseBody(json))
        assertEquals(Result.Success(listOf(Item(1, "Day pass"))), response.parse<List<Item>>())
    }

    @Test
    fun aFailedAnswerKeepsItsStatusAndErrorType() {
        val response = Response.error<Any>(403, """{"type":"VALIDATION_FORBIDDEN"}""".toResponseBody(json))
        val result = response.parse<Item>() as Result.Error
        assertEquals(403, result.code)
        assertEquals("VALIDATION_FORBIDDEN", result.type)
    }

    @Test
    fun anEmptyBodyIsUnitOrNoData() {
        // A null body gives Success(Unit) when Unit is asked for, and an Error holding
        // NoDataException for any other type.
        assertEquals(Result.Success(Unit), Response.success<Any>(null).parse<Unit>())
        assertTrue((Response.success<Any>(null).parse<Item>() as Result.Error).exception is NoDataException)
    }
}
