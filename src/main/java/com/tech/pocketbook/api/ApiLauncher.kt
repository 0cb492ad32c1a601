package com.tech.pocketbook.api

import io.solvario.network.Results
import io.solvario.network.config.CustomException
import kotlin.coroutines.cancellation.CancellationException

object ApiLauncher {
    /**
     * Only success == true counts; false or null success becomes a failure with code -1 and the
     * message or "". A cancelled call is not a failure: its cancellation goes on to the caller.
     */
    suspend fun <T>launch(call: suspend ()-> BaseResp<T>): Results<out T> {
        return try {
            val resp = call()
            if (resp.success == true) {
                Results.success(resp.data)
            } else Results.failure(CustomException("-1", resp.message ?: ""))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Results.failure(e)
        }
    }
}
