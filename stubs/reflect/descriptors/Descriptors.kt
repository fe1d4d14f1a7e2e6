// Plain stand-in for a kotlin-reflect deserialization internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.descriptors

import reflect.deserialization.DeserializationComponents
import reflect.lookup.LookupKey
import reflect.packages.PackageProvider
import reflect.names.QualifiedName
import reflect.types.TypeRef

interface DescriptorSource {
    fun resolver(): Resolver

    fun interface Resolver {
        fun resolve(key: LookupKey): Any?
    }
}

interface ClassEntity

interface PackageFragment {
    fun initialize(components: DeserializationComponents?) {}
}

object PackageFragments {
    /** Adds the fragment that [provider] holds for [name], if any. */
    fun collect(provider: PackageProvider?, name: QualifiedName, into: MutableList<PackageFragment>) {
        provider?.find(name)?.let { into.add(it) }
    }
}

class SourceElement {
    companion object {
        @JvmField val NONE = SourceElement()
    }
}

interface TypeParameter {
    fun original(): TypeParameter = this
    fun defaultType(): TypeRef
    fun typeConstructor(): Any
    fun getUpperBounds(): List<TypeRef>
}
