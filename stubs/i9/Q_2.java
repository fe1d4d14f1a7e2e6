// Stands in for kotlin-reflect's TypeProjection under a shortened name: wraps the real one.
package i9;

import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public class Q_2 {
    public final TypeProjection real;

    public Q_2(TypeProjection real) {
        this.real = real;
    }

    public final x_2 b() {
        return new x_2(real.getType());
    }

    public final boolean c() {
        return real.isStarProjection();
    }
}
