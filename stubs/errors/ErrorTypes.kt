// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package errors

enum class ErrorKind { CANNOT_COMPUTE_ERASED_BOUND }

object ErrorTypes {
    fun createErrorType(kind: ErrorKind, vararg arguments: String): Any = kind.name + arguments.joinToString(prefix = "(", postfix = ")")
}
