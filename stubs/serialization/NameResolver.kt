// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package serialization

fun interface NameResolver {
    fun getString(index: Int): String
}
