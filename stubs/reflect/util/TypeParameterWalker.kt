// Plain stand-in for a kotlin-reflect type-system internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.util

import reflect.descriptors.TypeParameter
import reflect.types.TypeRef

object TypeParameterWalker {
    /** Adds each type parameter that [type] uses, in order, skipping [visited] ones' bounds. */
    fun collect(type: TypeRef, root: TypeRef, into: MutableSet<TypeParameter>, visited: Set<TypeParameter>?) {
        val parameter = type.parameter
        if (parameter != null && into.add(parameter) && visited?.contains(parameter) != true) {
            parameter.getUpperBounds().forEach { if (it !== root) collect(it, root, into, visited) }
        }
        type.arguments.forEach { collect(it, root, into, visited) }
    }
}
