// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package deserialization

import types.SupertypesOwner

class DeserializationContext(val components: Any?, val nameResolver: Any?)

class DeserializedClass(val typeConstructor: SupertypesOwner, val proto: ClassData, val context: DeserializationContext) {
    class ClassData(val functions: List<Member>, val properties: List<Member>)

    class Member(val nameIndex: Int)
}

abstract class DeserializedScope(val index: Index) {
    class Index(val protosByName: Map<Any?, Any?>)

    abstract fun nonDeclaredNames(): Set<Any?>?
    abstract fun declaredNames(): Set<Any?>
}

class DeserializedTypeParameter(val context: DeserializationContext, val proto: Any?)
