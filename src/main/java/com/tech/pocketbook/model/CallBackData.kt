package com.tech.pocketbook.model

import io.solvario.network.ApiException
import io.solvario.network.Failure
import io.solvario.network.Results
import io.solvario.network.Success

/**
 * Flattens a call's result for the screens: data is set on success, error on failure.
 */
class CallBackData<T>(results: Results<out T>) {

    /**
     * Both values stay null for a result that is neither Success nor Failure.
     */
    val data: T? = (results as? Success<T>)?.data

    val error: ApiException? = (results as? Failure)?.exception
}
