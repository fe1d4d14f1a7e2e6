// Stands in for kotlin-reflect's NoLookupLocation under a shortened name: wraps the real one.
package A8;

public final class b_2 {
    public final kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation real;

    public b_2(kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation real) {
        this.real = real;
    }

    public static final b_2 FROM_REFLECTION = new b_2(kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.FROM_REFLECTION);
}
