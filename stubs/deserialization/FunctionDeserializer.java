// Stands in for kotlin-reflect's MemberDeserializer under another name: wraps the real one.
package deserialization;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class FunctionDeserializer {
    public final MemberDeserializer real;

    public FunctionDeserializer(MemberDeserializer real) {
        this.real = real;
    }

    public final Object loadFunction(metadata.ProtoFunction proto) {
        return real.loadFunction(proto.real);
    }
}
