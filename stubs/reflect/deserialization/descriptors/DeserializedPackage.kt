// Plain stand-in for a kotlin-reflect deserialization internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.deserialization.descriptors

import reflect.deserialization.DeserializationComponents
import reflect.deserialization.classes.DeserializedScope
import reflect.descriptors.PackageFragment
import reflect.descriptors.SourceElement

class DeserializedPackage(private val scope: DeserializedScope, val source: SourceElement? = null) : PackageFragment {
    var components: DeserializationComponents? = null

    fun memberScope(): Any = scope

    override fun initialize(components: DeserializationComponents?) {
        this.components = components
    }
}
