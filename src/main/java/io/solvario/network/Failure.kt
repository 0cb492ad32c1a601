/*
 * Failed Results whose ApiException is built from the caught exception at construction.
 */
package io.solvario.network

data class Failure(val throwable: Exception) : Results<Nothing>() {
    val exception: ApiException = ApiException(throwable)
}
