/*
 * Either a Success holding a value or a Failure holding a Throwable.
 */
package app.result

sealed class Result<out T>

data class Success<out T>(val value: T) : Result<T>()

data class Failure(val error: Throwable) : Result<Nothing>()
