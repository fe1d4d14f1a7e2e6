// Plain stand-in for a kotlin-reflect deserialization internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.packages

import reflect.deserialization.DeserializationComponents
import reflect.descriptors.PackageFragment
import reflect.names.QualifiedName

class PackageProvider(val fragments: Map<QualifiedName, PackageFragment>, val components: DeserializationComponents? = null) {
    fun find(name: QualifiedName): PackageFragment? = fragments[name]
}
