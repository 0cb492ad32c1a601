/*
 * Runs a suspending call and wraps its value or thrown Exception into Results.
 */
package io.solvario.network

import kotlin.coroutines.cancellation.CancellationException

object ApiLauncher {

    /**
     * 조회형 기본 런쳐
     */
    suspend fun <T> launchCommon(call: suspend () -> T): Results<T> =
        try {
            val response = call()
            Results.success(response)
        } catch (e: CancellationException) {
            // Rethrown rather than wrapped, so coroutine cancellation keeps propagating to the
            // caller.
            throw e
        } catch (e: Exception) {
            Results.failure(e)
        }

}
