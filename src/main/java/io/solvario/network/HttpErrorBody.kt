/*
 * JSON error-body shape that Gson fills from an HTTP error response.
 */
package io.solvario.network

data class HttpErrorBody (

    var code: Int?,
    var id: String?,
    var domain: String?,
    var retryable: Boolean?,
    var metadata: HttpMetaData
)
