// Stands in for kotlin-reflect's DeserializedClassDescriptor under a shortened name: wraps the real
// one (e: its class proto, f: its metadata version, l: its deserialization context).
package g9;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class h_2 extends t8.e_2 {
    public final kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class e;
    public final O8.a_2 f;
    public final I2.t_2 l;

    public h_2(DeserializedClassDescriptor real) {
        super(real);
        this.e = real.getClassProto();
        this.f = new O8.a_2(real.getMetadataVersion());
        this.l = new I2.t_2(real.getC());
    }
}
