// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package constants

import builtins.PrimitiveKind

class LiteralTypeConstructor(val module: Module, val type: Any?, val possibleTypes: Collection<Any?>) {
    interface Module {
        fun builtIns(): BuiltIns
    }

    interface BuiltIns {
        fun builtInClass(name: String): BuiltInClass
        fun primitiveType(kind: PrimitiveKind): Any?
    }

    interface BuiltInClass {
        fun defaultType(): Any?
    }
}
