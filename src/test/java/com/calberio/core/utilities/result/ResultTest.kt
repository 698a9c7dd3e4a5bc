/*
 * Checks the Result helpers: reading the data of a success or null, rethrowing the exact exception
 * an error holds, and running a callback only on errors. It also checks the comprehension context,
 * whose abortOnError and abort leave the surrounding block by throwing MonadicComprehensionError
 * carrying a Result.Error.
 */
package com.calberio.core.utilities.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class ResultTest {

    private val failure = IllegalStateException("down")

    @Test
    fun getOrNullGivesTheDataOrNull() {
        assertEquals(3, Result.success(3).getOrNull())
        assertNull(Result.error(failure).getOrNull())
    }

    @Test
    fun getOrThrowThrowsTheErrorsOwnException() {
        assertEquals("a", Result.Success("a").getOrThrow())
        try {
            Result.Error(failure, code = 500).getOrThrow()
            fail("an error must throw")
        } catch (e: IllegalStateException) {
            // getOrThrow rethrows the held exception itself, not a wrapper.
            assertSame(failure, e)
        }
    }

    @Test
    fun ifErrorRunsOnlyForAnError() {
        val seen = mutableListOf<Result.Error>()
        Result.success(1).ifError { seen += it }
        val error = Result.Error(failure, 480, "KO")
        error.ifError { seen += it }
        assertEquals(listOf(error), seen)
    }

    @Test
    fun comprehensionStopsAtTheFirstErrorAndReturnsItMapped() {
        val context = MonadicComprehensionContext()
        val steps = mutableListOf<Int>()
        val mapped = Result.Error(failure, type = "MAPPED")
        val result: Result<Int> = try {
            // abortOnError hands back the data of a success, here 1.
            steps += context.abortOnError(Result.success(1))
            // On an error it throws, carrying the mapping lambda's result, so 3 is never added and
            // steps stays [1].
            steps += context.abortOnError<Int>(Result.error(failure)) { mapped }
            steps += 3
            Result.success(steps.sum())
        } catch (e: MonadicComprehensionError) {
            // The caught error's Result.Error becomes the block's result.
            e.err
        }
        assertEquals(listOf(1), steps)
        assertSame(mapped, result)
    }

    @Test
    fun abortEndsTheComprehensionWithItsMessage() {
        try {
            // abort puts its message in the carried error's exception.
            MonadicComprehensionContext().abort("No vehicle found")
        } catch (e: MonadicComprehensionError) {
            assertEquals("No vehicle found", e.err.exception.message)
        }
    }
}
