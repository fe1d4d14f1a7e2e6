// Stands in for kotlin-stdlib's CoroutineSingletons under a shortened name: its marker is the real COROUTINE_SUSPENDED.
package V7

object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
