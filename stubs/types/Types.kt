// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package types

/** A type whose members are looked up through its scope. */
interface MemberScopeOwner {
    fun memberScope(): Any?
}

interface SupertypesOwner {
    fun supertypes(): Collection<MemberScopeOwner>
}

fun interface DeferredType {
    fun compute(): Any?
}

class StarProjection(val typeParameter: Any?)

abstract class SubstitutedType {
    abstract fun substitution(): Any?

    companion object {
        @JvmStatic
        fun fromSubstitution(substitution: Any?): Any? = substitution
    }
}

class SupertypeList(val supertypes: Collection<*>)

abstract class TypeConstructorBase {
    abstract fun computeSupertypes(): Collection<*>
}

class TypeProjection(val variance: Int, val type: Any?)

object TypeUtils {
    fun replaceArguments(type: Any?, arguments: List<TypeProjection>): Any? = type

    fun starProjectionType(typeParameter: Any?): Any? = typeParameter
}
