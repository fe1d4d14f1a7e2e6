// Stands in for kotlin-stdlib's Reflection (its factory a) under a shortened name: b(Class) gives
// the app's own KClassImpl, which its callers cast it to.
package e8

class E_2 {
    fun b(cls: Class<*>): k8.c_2 = reflect.internal.KClassImpl(cls)

    companion object {
        @JvmField
        val a = E_2()
    }
}
