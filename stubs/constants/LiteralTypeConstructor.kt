// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package constants

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class LiteralTypeConstructor(val module: Module, val type: Any?, val possibleTypes: Collection<Any?>) {
    interface Module {
        fun builtIns(): BuiltIns
    }

    interface BuiltIns {
        fun builtInClass(name: String): BuiltInClass
        fun primitiveType(kind: PrimitiveType): Any?
    }

    interface BuiltInClass {
        fun defaultType(): Any?
    }
}
