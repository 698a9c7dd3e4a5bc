/*
 * Lets a block of Result-returning calls read as straight-line code. Inside a try, each
 * abortOnError returns the success data or throws MonadicComprehensionError holding the error,
 * mapped first if a mapper is given. The matching catch then returns err as the block's result,
 * and abort fails the block from a message alone.
 */
package com.calberio.core.utilities.result

/**
 * Thrown by [MonadicComprehensionContext] to leave a chain of calls at the first error; [err] is
 * the error to return in place of the chain's result.
 */
class MonadicComprehensionError(val err: Result.Error) : Exception(err.exception.message, err.exception)

/**
 * Unwraps results one after another inside a try: the first error aborts the whole block with a
 * [MonadicComprehensionError], to be caught around it.
 */
class MonadicComprehensionContext {

    fun <T> abortOnError(result: Result<T>): T = when (result) {
        is Result.Success -> result.data
        is Result.Error -> throw MonadicComprehensionError(result)
    }

    /**
     * Same as [abortOnError], with the error first turned into the one [mapper] gives.
     */
    fun <T> abortOnError(result: Result<T>, mapper: (Result.Error) -> Result.Error): T = when (result) {
        is Result.Success -> result.data
        is Result.Error -> throw MonadicComprehensionError(mapper(result))
    }

    /**
     * The thrown error's message is this same text, and its err has no code or type.
     */
    fun abort(message: String): Nothing = throw MonadicComprehensionError(Result.Error(Exception(message)))
}
