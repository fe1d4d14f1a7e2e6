package app.conversation

/** Outcome of a conversation call: a Success with its value or an ErrorState with its error. */
sealed class AuthState

data class Success<T>(@JvmField val value: T) : AuthState()

data class ErrorState(@JvmField val error: Throwable) : AuthState()
