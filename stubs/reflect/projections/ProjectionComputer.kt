// Plain stand-in for a kotlin-reflect type-system internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.projections

import reflect.descriptors.TypeParameter
import reflect.types.ErasureAttributes

fun interface ProjectionComputer {
    fun compute(parameter: TypeParameter, attributes: ErasureAttributes, erased: Any?): Any?
}
