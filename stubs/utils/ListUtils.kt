// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package utils

object ListUtils {
    fun compact(list: ArrayList<Any?>): List<Any?> {
        list.trimToSize()
        return list
    }
}
