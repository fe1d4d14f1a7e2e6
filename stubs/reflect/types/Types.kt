// Plain stand-in for a kotlin-reflect type-system internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.types

import reflect.descriptors.TypeParameter

/** A type: a type parameter's use, or a constructor with its [arguments]. */
open class TypeRef(val constructor: Any, val arguments: List<TypeRef> = emptyList(), val parameter: TypeParameter? = null)

class SupertypesHolder(val candidates: Collection<TypeRef>) {
    var result: Any? = null
}

abstract class TypeConstructorBase {
    open fun checker() {}
    abstract fun defaultSupertype(): TypeRef?
    open fun processSupertypes(supertypes: List<TypeRef>): Any? = supertypes
}

fun interface RefinableType {
    fun refine(refiner: reflect.types.checker.TypeRefiner): Builder

    fun interface Builder {
        fun build(): Any?
    }
}

data class ErasureAttributes(val visitedParameters: Set<TypeParameter>? = null)

class ErasureRequest(val parameter: TypeParameter, val attributes: ErasureAttributes)

object Projections {
    fun forParameter(parameter: TypeParameter, attributes: ErasureAttributes): TypeRef = parameter.defaultType()
}

class SubstitutionMap(val projections: Map<Any, Any?>, val approximate: Boolean)

class Substitutor private constructor(private val map: SubstitutionMap) {
    fun substitute(type: TypeRef): Any? = if (map.projections.containsKey(type.constructor)) map.projections[type.constructor] else type

    companion object {
        fun create(map: SubstitutionMap) = Substitutor(map)
    }
}

class BoundList(val items: List<Any?>) {
    val count get() = items.size
    fun isEmpty() = items.isEmpty()
}

class BoundSet(val backing: BoundList) {
    fun first(): Any? = backing.items.first()
}
