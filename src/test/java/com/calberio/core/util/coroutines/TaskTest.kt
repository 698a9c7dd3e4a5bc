/*
 * Runs the task builder on a fresh CoroutineScope and records, for each callback, which thread ran
 * it and what loading held then. request runs off the main thread with loading true. success or
 * error runs on the main looper after loading has gone back to false. An exception thrown inside
 * request reaches error as a Result.Error. The main looper moves only when idled, so await keeps
 * idling until the returned Job completes.
 */
package com.calberio.core.util.coroutines

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskTest {

    private val loading = MutableLiveData<Boolean>()
    private val steps = mutableListOf<String>()

    private fun Job.await() {
        // The request runs on a background thread and hands back to the main looper.
        while (!isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets the background request progress between passes.
            Thread.sleep(2)
        }
    }

    @Test
    fun loadingIsOnDuringTheRequestAndOffBeforeSuccess() {
        // Each test uses its own scope with a plain Job, tied to no lifecycle.
        CoroutineScope(Job()).task(loading = loading) {
            request {
                steps += "request on main: ${Looper.myLooper() == Looper.getMainLooper()}, loading ${loading.value}"
                Result.Success(7)
            }
            success { steps += "success $it on main: ${Looper.myLooper() == Looper.getMainLooper()}, loading ${loading.value}" }
            error { steps += "error" }
        }.await()

        assertEquals(
            listOf("request on main: false, loading true", "success 7 on main: true, loading false"),
            steps,
        )
    }

    @Test
    fun anErrorResultGoesToErrorAfterLoadingEnds() {
        val failure = Result.Error(Exception("down"), code = 418)
        CoroutineScope(Job()).task(loading) {
            request { failure }
            success { steps += "success" }
            // The error callback gets the very Result.Error the request returned, code 418 kept,
            // after loading is already false.
            error { steps += "error ${it.code}, loading ${loading.value}"; assertEquals(failure, it) }
        }.await()

        assertEquals(listOf("error 418, loading false"), steps)
    }

    @Test
    fun anExceptionInTheRequestBecomesAnError() {
        CoroutineScope(Job()).task<Int> {
            // check throws IllegalStateException with its message, and error sees that exception
            // inside the Result.
            request { check(false) { "User not connected" }; Result.Success(1) }
            error { steps += "${it.exception::class.simpleName}: ${it.exception.message}" }
        }.await()

        assertEquals(listOf("IllegalStateException: User not connected"), steps)
    }
}
