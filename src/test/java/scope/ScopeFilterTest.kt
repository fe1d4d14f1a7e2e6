/*
 * Tests the ScopeFilter constants and DeclarationPredicate against kotlin-reflect descriptors
 * faked with java.lang.reflect.Proxy, so no real class has to be read. The proxy helper looks each
 * called method up by name in its pairs. A Function1 value is called with the first argument, and
 * any other value is returned as it is. A method not named gets null.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import holders.DescriptorHolder
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import reflect.predicates.DeclarationPredicate
import java.lang.reflect.Proxy

/** Descriptors of kotlin-reflect made as proxies: each answers the methods named in [answers]. */
private inline fun <reified T> proxy(vararg answers: Pair<String, Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answers.toMap()[method.name].let { if (it is Function1<*, *>) (it as (Any?) -> Any?)(args?.get(0)) else it }
    } as T

class ScopeFilterTest {
    /**
     * A function descriptor whose annotations answer hasAnnotation with true only for the names
     * given here; its other methods answer null.
     */
    private fun member(vararg annotations: FqName): SimpleFunctionDescriptor =
        proxy("getAnnotations" to proxy<Annotations>("hasAnnotation" to { name: Any? -> name in annotations }))

    @Test
    fun filtersRejectPlatformDependentMembersButKindOne() {
        // An owner that answers nothing, so only the member differs between the cases.
        val owner = proxy<ClassDescriptor>()
        val platform = member(PlatformSupport.PLATFORM_DEPENDENT_FQN)
        val plain = member(FqName("kotlin.Deprecated"))
        // ACCEPT_ALL keeps both members, even the one marked platform-dependent.
        assertEquals(listOf(true, true), listOf(platform, plain).map { ScopeFilter.ACCEPT_ALL.isAvailable(owner, it) })
        // The other three filters reject the member annotated with PLATFORM_DEPENDENT_FQN and keep
        // the member annotated with kotlin.Deprecated.
        for (filter in listOf(ScopeFilter.ALWAYS_EMPTY, ScopeFilter.DEFAULT_FILTER, ScopeFilter.CHECK_PACKAGE)) {
            assertEquals(listOf(false, true), listOf(platform, plain).map { filter.isAvailable(owner, it) })
        }
        // ALWAYS_EMPTY is expected to give an empty result from each of its four lookups.
        val lookups = ScopeFilter.ALWAYS_EMPTY.run {
            listOf(getTypes(owner), getMembers(owner), getNames(owner), getMembersNamed(Name.identifier("f"), owner))
        }
        assertTrue(lookups.all { it.isEmpty() })
    }

    @Test
    fun declarationPredicatesLookAtTheContainer() {
        // Each holder's descriptor reports the given container; holder(null) reports none.
        fun holder(container: DeclarationDescriptor?): DescriptorHolder =
            DescriptorHolder { proxy<DeclarationDescriptor>("getContainingDeclaration" to container) }
        val property = proxy<PropertyDescriptor>()
        val accessor = proxy<PropertyAccessorDescriptor>("getCorrespondingProperty" to property)
        // Containers in order: a property, a property accessor, a plain declaration, and no
        // container at all.
        val cases = listOf(holder(property), holder(accessor), holder(proxy<DeclarationDescriptor>()), holder(null))
        // IS_CALLABLE accepts the property and accessor containers. HAS_PROPERTY_DESCRIPTOR
        // accepts only the accessor, whose getCorrespondingProperty returns a property.
        assertEquals(listOf(true, true, false, false), cases.map { DeclarationPredicate.IS_CALLABLE.invoke(it) })
        assertEquals(listOf(false, true, false, false), cases.map { DeclarationPredicate.HAS_PROPERTY_DESCRIPTOR.invoke(it) })
    }
}
