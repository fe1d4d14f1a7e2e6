// Stands in for kotlin-reflect's TypeConstructor under a shortened name: wraps the real one.
package i9;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public class M_2 {
    public final TypeConstructor real;

    public M_2(TypeConstructor real) {
        this.real = real;
    }

    /** A captured type's constructor comes as V8.b_2, so that the code's instanceof meets it. */
    public static M_2 of(TypeConstructor real) {
        return real instanceof CapturedTypeConstructor ? new V8.b_2((CapturedTypeConstructor) real) : new M_2(real);
    }
}
