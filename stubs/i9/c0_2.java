// Stands in for kotlin-reflect's UnwrappedType under a shortened name: wraps the real one.
package i9;

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class c0_2 {
    public final UnwrappedType real;

    public c0_2(UnwrappedType real) {
        this.real = real;
    }

    public final M_2 O() {
        return M_2.of(real.getConstructor());
    }
}
