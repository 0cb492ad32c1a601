/*
 * Metadata of an HTTP error body; REASON becomes ApiException's message.
 */
package io.solvario.network

data class HttpMetaData(val REASON: String?)
