// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package scopes

import types.SupertypesOwner

abstract class FunctionsScope(val ownerClass: OwnerClass) {
    interface OwnerClass {
        fun typeConstructor(): SupertypesOwner
    }

    abstract fun declaredFunctions(): List<Any?>
}

class FakeOverrideCollector(val fakeOverrides: ArrayList<Any?>, val scope: FunctionsScope)

abstract class SubstitutingScope(val workerScope: Any?) {
    abstract fun substitute(descriptors: Collection<Any?>): Collection<Any?>
}
