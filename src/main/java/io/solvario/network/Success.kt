/*
 * Successful Results carrying the value returned by the wrapped call.
 */
package io.solvario.network

data class Success<out T> (val data: T) : Results<T>()
