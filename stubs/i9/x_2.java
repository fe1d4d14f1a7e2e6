// Stands in for kotlin-reflect's KotlinType under a shortened name: wraps the real one.
package i9;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class x_2 {
    public final KotlinType real;

    public x_2(KotlinType real) {
        this.real = real;
    }

    public final b9.n_2 d0() {
        return new b9.n_2(real.getMemberScope());
    }
}
