// Plain stand-in for a kotlin-reflect deserialization internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.deserialization.classes

import reflect.context.DeserializationContext
import reflect.deserialization.ClassMessage
import reflect.descriptors.ClassEntity
import reflect.descriptors.SourceElement

class DeserializedScope(private val names: Set<String>) {
    fun classNames(): Set<String> = names
}

class DeserializedClass(
    val context: DeserializationContext,
    val classMessage: ClassMessage,
    val nameTable: Any?,
    val version: Any?,
    val source: SourceElement,
) : ClassEntity {
    fun scope() = DeserializedScope(context.classNames)
}
