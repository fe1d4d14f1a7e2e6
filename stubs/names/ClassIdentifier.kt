// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package names

class ClassIdentifier(val relativeName: RelativeName, private val shortName: Any?) {
    fun interface RelativeName {
        fun parent(): Parent
    }

    fun interface Parent {
        fun isRoot(): Boolean
    }

    fun shortName(): Any? = shortName
}
