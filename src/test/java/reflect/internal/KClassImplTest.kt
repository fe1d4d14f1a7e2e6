/*
 * Checks KClassImpl built from plain Java classes. It tests the text form for a nested class and
 * for the primitive int, and lookups by index on Holder and on Counter's nested DefaultImpls
 * class, whose functions each declare one lazily delegated local variable.
 */
package reflect.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class KClassImplTest {
    class Outer {
        class Inner
    }

    /**
     * Holder.count declares exactly one delegated local, so index 0 finds it and index 1 is
     * expected to give null.
     */
    class Holder {
        fun count(): Int {
            val local by lazy { 1 }
            return local
        }
    }

    interface Counter {
        fun count(): Int {
            val fromInterface by lazy { 2 }
            return fromInterface
        }
    }

    @Test
    fun namesOfANestedClass() {
        val kClass = KClassImpl(Outer.Inner::class.java)
        assertEquals("class reflect.internal.KClassImplTest\$Outer\$Inner", kClass.toString())
        assertEquals("reflect.internal.KClassImplTest.Outer.Inner" to "Inner", kClass.a() to kClass.b())
        // The primitive int class is expected to print as kotlin.Int, not as int.
        assertEquals("class kotlin.Int", KClassImpl(Int::class.javaPrimitiveType!!).toString())
    }

    @Test
    fun localPropertiesLoadFromTheClassMetadata() {
        assertEquals("local", KClassImpl(Holder::class.java).i(0).real.name.asString())
        assertNull(KClassImpl(Holder::class.java).i(1))
    }

    @Test
    fun defaultImplsResolveThroughTheirInterface() {
        // The nested $DefaultImpls class is reached by its JVM name through Class.forName, because
        // Kotlin code cannot name it directly.
        val defaultImpls = Class.forName(Counter::class.java.name + "\$DefaultImpls")
        assertEquals("fromInterface", KClassImpl(defaultImpls).i(0).real.name.asString())
    }
}
