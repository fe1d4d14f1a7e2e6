// Plain stand-in for a kotlin-reflect deserialization internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.deserialization

import reflect.descriptors.SourceElement
import reflect.metadata.RequirementTable
import reflect.names.ClassIdentifier
import reflect.packages.PackageProvider

class ClassMessage(val typeTable: List<Any?> = emptyList(), val requirementTable: RequirementTable = RequirementTable())

class ClassData(val nameTable: Any?, val classMessage: ClassMessage, val version: Any?, val source: SourceElement)

data class ClassKey(val classId: ClassIdentifier, val classData: ClassData?)

fun interface ClassFactory {
    fun create(classId: ClassIdentifier): Any?
}

fun interface ClassDataFinder {
    fun find(classId: ClassIdentifier): ClassData?
}

class DeserializationComponents(
    val packageFragmentProvider: PackageProvider?,
    val classDataFinder: ClassDataFinder,
    val classFactories: List<ClassFactory> = emptyList(),
)

class ClassDeserializer(val components: DeserializationComponents, val lookup: (ClassKey) -> Any?) {
    companion object {
        @JvmField val ignoredIds = HashSet<ClassIdentifier>()
    }
}
