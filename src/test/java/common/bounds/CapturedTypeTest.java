/*
 * Checks two rules of Kotlin's internal type machinery as used by ClassMappingProvider and
 * IsSyntheticPredicate. First, substituting a captured type gives back the projection that was
 * captured, with a star projection coming back as out, while an ordinary type passes through
 * unchanged. Second, only captured types count as synthetic. star builds a star projection through
 * a dynamic proxy, and substitute runs a TypeSubstitutor over ClassMappingProvider without
 * approximation.
 */
package common.bounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import i9.c0_2;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import org.junit.Test;

import static kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt.createCapturedType;

public class CapturedTypeTest {
    /**
     * Int from the default built-ins; every check uses this single instance, which is what lets
     * the last assertion compare by identity.
     */
    private final KotlinType integer = DefaultBuiltIns.Companion.getInstance().getIntType();

    /** A star projection of the type, as a proxy (a real one needs a type parameter's descriptor). */
    private static TypeProjection star(KotlinType type) {
        return (TypeProjection) Proxy.newProxyInstance(CapturedTypeTest.class.getClassLoader(), new Class[] {TypeProjection.class},
                (p, m, a) -> m.getName().equals("isStarProjection") ? Boolean.TRUE : m.getName().equals("getType") ? type : Variance.OUT_VARIANCE);
    }

    private static TypeProjection substitute(KotlinType type) {
        return TypeSubstitutor.create(new ClassMappingProvider()).substituteWithoutApproximation(new TypeProjectionImpl(type));
    }

    @Test
    public void capturedTypesGiveBackTheirProjections() {
        TypeProjection inInt = new TypeProjectionImpl(Variance.IN_VARIANCE, integer);
        TypeProjection fromIn = substitute(createCapturedType(inInt));
        assertEquals(Arrays.asList(Variance.IN_VARIANCE, integer), Arrays.asList(fromIn.getProjectionKind(), fromIn.getType()));
        // A star over Int is expected back as out Int, which is the kind the proxy reports.
        TypeProjection fromStar = substitute(createCapturedType(star(integer)));
        assertEquals(Arrays.asList(Variance.OUT_VARIANCE, integer), Arrays.asList(fromStar.getProjectionKind(), fromStar.getType()));
        // Plain Int is not captured, so substitution leaves the very same instance in place.
        assertSame(integer, substitute(integer).getType());
    }

    @Test
    public void onlyCapturedTypesAreSynthetic() {
        KotlinType captured = createCapturedType(new TypeProjectionImpl(Variance.OUT_VARIANCE, integer));
        // Both types are unwrapped and then wrapped for the predicate; the captured one must test
        // true and plain Int must test false.
        assertEquals(Arrays.asList(true, false), Arrays.asList(
                IsSyntheticPredicate.INSTANCE.invoke(new c0_2(captured.unwrap())), IsSyntheticPredicate.INSTANCE.invoke(new c0_2(integer.unwrap()))));
    }
}
