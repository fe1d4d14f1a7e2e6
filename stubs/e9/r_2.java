// Stands in for kotlin-reflect's MemberDeserializer under a shortened name: wraps the real one.
package e9;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class r_2 {
    public final MemberDeserializer real;

    public r_2(MemberDeserializer real) {
        this.real = real;
    }

    public final t8.J_2 f(M8.G_2 proto) {
        return new t8.J_2(real.loadProperty(proto.real, false));
    }
}
