// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package support

import serialization.NameResolver

object NameLookup {
    fun name(resolver: NameResolver, index: Int): Any? = resolver.getString(index)
}

object ScopeQueries {
    fun contributedDescriptors(scope: Any?): Collection<Any?> = (scope as? Collection<*>)?.toList() ?: emptyList()
}
