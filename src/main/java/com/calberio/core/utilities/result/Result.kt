/*
 * Carries either a value or a failure between layers, with helpers to read it: getOrNull drops the
 * failure, getOrThrow rethrows it, and ifError runs a block only on failure.
 */
package com.calberio.core.utilities.result

/**
 * Outcome of a call: [Success] with its data, or [Error] with the failure. An Error fits any
 * Result<T>, so it can be passed on unchanged whatever the expected data type.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    /**
     * [code] is the server's status code and [type] the server's error type, when the failure
     * came from a server answer; both are null otherwise.
     */
    data class Error(
        val exception: Throwable,
        val code: Int? = null,
        val type: String? = null,
    ) : Result<Nothing>()

    companion object {
        fun <T> success(data: T): Result<T> = Success(data)

        fun error(exception: Throwable): Result<Nothing> = Error(exception)
    }
}

/**
 * Yields null both for an Error and for a Success whose data is null, so the two cases can't be
 * told apart from the return value.
 */
fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success)?.data

/**
 * Throws the error's exception itself, not a wrapper.
 */
fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success -> data
    is Result.Error -> throw exception
}

inline fun <T> Result<T>.ifError(block: (Result.Error) -> Unit) {
    if (this is Result.Error) block(this)
}
