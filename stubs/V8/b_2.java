// Stands in for kotlin-reflect's CapturedTypeConstructor under a shortened name: wraps the real one.
package V8;

import i9.M_2;
import i9.Q_2;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;

public final class b_2 extends M_2 {
    public b_2(CapturedTypeConstructor real) {
        super(real);
    }

    public final Q_2 a() {
        return new Q_2(((CapturedTypeConstructor) real).getProjection());
    }
}
