// Plain stand-in for a kotlin-reflect deserialization internal under an invented name (kotlin-reflect keeps these
// private): only what ConversationAction2 kinds 12-22 call, so that those branches run.
package reflect.names

data class QualifiedName(val value: String)

data class ClassIdentifier(val packageName: QualifiedName, val shortName: String, val outer: ClassIdentifier? = null) {
    fun packageName() = packageName
    fun shortName() = shortName
    fun outerClass() = outer
}
