/*
 * Checks shared extension functions by their results alone: Date millisecond trimming, integer
 * parsing with a fallback, list element replacement, email checks and a boolean resource lookup
 * with a default. Robolectric runs them so that a real Resources object is available for the last
 * test.
 */
package com.`is`.android.sharedextensions

import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedExtensionsTest {

    @Test
    fun withoutMillisDropsOnlyTheMilliseconds() {
        assertEquals(Date(1_700_000_123_000), Date(1_700_000_123_456).withoutMillis())
    }

    @Test
    fun parseIntegerFallsBackOnTheDefault() {
        // Spaces around the digits are expected to be ignored, while unparseable text and a null
        // receiver both give back the default.
        assertEquals(12, " 12 ".parseInteger(null))
        assertEquals(null, "twelve".parseInteger(null))
        assertEquals(0, (null as String?).parseInteger(0))
    }

    @Test
    fun replaceSwapsEveryMatchingElement() {
        assertEquals(listOf(1, 9, 3, 9), listOf(1, 2, 3, 2).replace(9) { it == 2 })
    }

    @Test
    fun emailsAreChecked() {
        assertTrue("someone@example.org".isAValidEmail())
        assertFalse("someone@".isAValidEmail())
    }

    @Test
    fun aMissingBooleanResourceGivesTheDefault() {
        val resources: Resources = ApplicationProvider.getApplicationContext<android.app.Application>().resources
        assertTrue(resources.tryGetBoolean(0x7f7fffff, true))
    }
}
