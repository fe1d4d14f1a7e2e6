// Stands in for kotlin-reflect's ProtoBufUtilKt.getExtensionOrNull under a shortened name: the
// i-th property of a list extension, wrapped, or null.
package y3;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;

public final class Q2_2 {
    public static Object b(ProtoBuf.Class message, S8.n_2 extension, int index) {
        ProtoBuf.Property property = (ProtoBuf.Property) ProtoBufUtilKt.getExtensionOrNull(message, extension.real, index);
        return property == null ? null : new M8.G_2(property);
    }
}
