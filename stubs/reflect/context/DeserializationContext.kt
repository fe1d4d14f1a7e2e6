// Plain stand-in for a kotlin-reflect deserialization internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.context

import reflect.deserialization.DeserializationComponents
import reflect.descriptors.PackageFragment
import reflect.metadata.RequirementTable
import reflect.tables.TypeTable

class DeserializationContext(
    val components: DeserializationComponents,
    val nameTable: Any?,
    val container: PackageFragment,
    val typeTable: TypeTable,
    val requirementTable: RequirementTable,
    val version: Any?,
    val containerSource: Any?,
    val parent: DeserializationContext?,
    val typeParameters: List<Any?>,
    val classNames: Set<String> = emptySet(),
)
