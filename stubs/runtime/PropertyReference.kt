// Thin stand-in for kotlin-stdlib's kotlin.jvm.internal.PropertyReference1Impl under another name.
package runtime

import kotlin.reflect.KClass

class PropertyReference(owner: KClass<*>, name: String, signature: String) :
    kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature)
