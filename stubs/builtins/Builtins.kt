// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package builtins

object BuiltinNames {
    val extensionFunctionType: Any = "kotlin.ExtensionFunctionType"
    val contextFunctionTypeParams: Any = "kotlin.ContextFunctionTypeParams"
}

enum class PrimitiveKind { INT, LONG, BYTE, SHORT }
