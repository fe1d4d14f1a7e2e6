package com.ixrevan.sns.internal.core.data.model.remote.response

/**
 * The outcome of a request: its body, or the error it ended in.
 */
sealed class NetworkResponse<out T> {

    data class Success<T>(val body: T) : NetworkResponse<T>()

    data class Error(val error: Exception) : NetworkResponse<Nothing>()
}
