/*
 * Turns any exception from a network call into a code, a user-facing message and, for HTTP errors,
 * the status code. The init block branches on the exception type. HTTP failures go first to the
 * exceptionHandling hook on NetworkProvider, then to a Gson-parsed error body. Parse, connect and
 * timeout failures get localized strings from NetworkProvider.mContext. All three properties are
 * written only during construction.
 */
package io.solvario.network

import android.net.ParseException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.solvario.network.config.CustomException
import java.net.ConnectException
import java.net.SocketTimeoutException
import org.json.JSONException
import retrofit2.HttpException

class ApiException(e: Exception) {

    var code = ""
        private set

    var message: String = ""
        private set

    var httpCode: Int = 0
        private set

    private var errorBody: HttpErrorBody? = null

    init {
        when (e) {
            is HttpException -> {
                httpCode = e.code()

                // A non-null CustomError from the hook replaces all error-body parsing.
                val error: CustomError? =
                    NetworkProvider.get().exceptionHandling?.invoke(e) as CustomError?
                if (error != null) {
                    code = error.code
                    message = error.message
                } else {
                    val body = e.response()?.errorBody()?.string() ?: ""
                    try {
                        errorBody = Gson().fromJson(body, HttpErrorBody::class.java)
                    } catch (e: Exception) {
                        // On malformed JSON, errorBody stays null, leaving code and message empty.
                        println("ApiException : ${e.message}")
                    }
                    errorBody?.run {
                        // A body without a code yields "-1", and a missing REASON falls back to
                        // the unknown-exception string.
                        this@ApiException.code = (this.code ?: -1).toString()
                        message = this.metadata?.REASON ?: ""
                        if (message.isEmpty()) {
                            message = NetworkProvider.mContext.getString(R.string.unknown_exception)
                        }
                    }
                    // The message can only be empty here when no body was parsed. 401 and 5xx
                    // responses then keep it empty, while a 404, for example, becomes the HTTP
                    // reason phrase plus " : 404".
                    if (httpCode != 401 && httpCode != 503 && httpCode !in 500..599 && message.isEmpty()) {
                        // 기본 메시지 정보가 없고 에러코드만 있는경우
                        message = "${e.message() ?: ""} : $httpCode"
                    }
                }

            }

            is JsonParseException, is ParseException, is JSONException -> {
                // These branches leave code empty and httpCode 0.
                message = NetworkProvider.mContext.getString(R.string.parse_exception)
            }

            is ConnectException -> {
                message = NetworkProvider.mContext.getString(R.string.connect_exception)
            }

            is SocketTimeoutException -> {
                message = NetworkProvider.mContext.getString(R.string.request_timeout)
            }

            is CustomException -> {
                code = e.code ?: "-1"
                message = e.message ?: ""
            }

            else -> {
                message = NetworkProvider.mContext.getString(R.string.unknown_exception)
                println("ApiException unknown Exception : ${e.message}")
            }
        }

    }
}
