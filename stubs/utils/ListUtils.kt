// Thin stand-in for kotlin-reflect's list compaction (kotlin.reflect.jvm.internal.impl.utils.compact)
// under another name: hands on to it.
package utils

object ListUtils {
    fun compact(list: ArrayList<Any?>): List<Any?> = kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.compact(list)
}
