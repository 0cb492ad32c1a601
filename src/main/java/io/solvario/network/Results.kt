/*
 * Sealed success-or-failure result; its factories return the Success and Failure subtypes typed as
 * Results.
 */
package io.solvario.network

sealed class Results <out T> {

    companion object {

        fun <T> success(result: T): Results<T> = Success(result)
        fun <T> failure(error: Exception): Results<T> = Failure(error)

    }

}
