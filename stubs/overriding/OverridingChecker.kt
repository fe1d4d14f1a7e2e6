// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package overriding

import scopes.FakeOverrideCollector

class OverridingChecker {
    /** Hands each inherited member that none of the declared ones overrides to the collector. */
    fun generateOverrides(name: Any?, inherited: Collection<*>, declared: Collection<*>, owner: Any?, collector: FakeOverrideCollector) {
        if (declared.isEmpty()) {
            collector.fakeOverrides.addAll(inherited)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = OverridingChecker()
    }
}
