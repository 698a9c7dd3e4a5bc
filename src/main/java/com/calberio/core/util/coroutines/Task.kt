/*
 * Wraps a common view-model pattern in a small DSL. A TaskBuilder records the request, success and
 * error blocks, and task launches one coroutine that runs them. Only the request switches to the
 * IO dispatcher. Everything else, including the loading updates, runs on the main dispatcher,
 * which is why loading can be set through value rather than postValue.
 */
package com.calberio.core.util.coroutines

import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * What a [task] runs: the request, then success with its data or error with its failure. Only the
 * request is required.
 */
class TaskBuilder<T> {
    /**
     * Null until request is called; task rejects a builder that has none.
     */
    internal var request: (suspend () -> Result<T>)? = null
    internal var success: suspend (T) -> Unit = {}
    internal var error: suspend (Result.Error) -> Unit = {}

    fun request(block: suspend () -> Result<T>) {
        request = block
    }

    fun success(success: suspend (T) -> Unit) {
        this.success = success
    }

    fun error(error: suspend (Result.Error) -> Unit) {
        this.error = error
    }
}

/**
 * Runs the request off the main thread and then its success or error block on the main thread.
 * [loading] turns true before the request and false once it is over, before success or error runs.
 * An exception thrown by the request reaches the error block as a Result.Error; one thrown by
 * success or error goes to [exceptionHandler], or to the scope. [job], when given, is the parent
 * of the launched coroutine.
 */
fun <T> CoroutineScope.task(
    loading: MutableLiveData<Boolean>? = null,
    job: Job? = null,
    exceptionHandler: CoroutineExceptionHandler? = null,
    onResponseBuilder: TaskBuilder<T>.() -> Unit,
): Job {
    val builder = TaskBuilder<T>().apply(onResponseBuilder)
    val request = checkNotNull(builder.request) { "A task needs a request" }
    // Main.immediate starts synchronously when the caller is already on the main thread. A given
    // job replaces the scope's job in the context, so the launched coroutine becomes its child
    // instead of the scope's.
    val context = Dispatchers.Main.immediate + (job ?: EmptyCoroutineContext) +
        (exceptionHandler ?: EmptyCoroutineContext)
    return launch(context) {
        loading?.value = true
        val result = try {
            withContext(Dispatchers.IO) { request() }
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into Result.Error, so a cancelled task
            // never runs the error block.
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        } finally {
            // finally resets loading on success, failure and cancellation alike.
            loading?.value = false
        }
        when (result) {
            is Result.Success -> builder.success(result.data)
            is Result.Error -> builder.error(result)
        }
    }
}
