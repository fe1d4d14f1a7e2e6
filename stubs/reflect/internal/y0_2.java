// Stands in for kotlin-reflect's UtilKt.deserializeToDescriptor under a shortened name: reads a
// property's descriptor from its proto, the creator taking and giving the wrapped types.
package reflect.internal;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class y0_2 {
    public static Object f(Class moduleAnchor, M8.G_2 proto, O8.f_2 nameResolver, A0.e_2 typeTable, O8.a_2 metadataVersion, Function2 createDescriptor) {
        PropertyDescriptor descriptor = kotlin.reflect.jvm.internal.UtilKt.deserializeToDescriptor(moduleAnchor, proto.real, nameResolver.real,
                typeTable.real, metadataVersion.real, (MemberDeserializer deserializer, ProtoBuf.Property property) ->
                        ((t8.J_2) createDescriptor.invoke(new e9.r_2(deserializer), new M8.G_2(property))).real);
        return descriptor == null ? null : new t8.J_2(descriptor);
    }
}
