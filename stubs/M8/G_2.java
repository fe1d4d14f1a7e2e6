// Stands in for kotlin-reflect's ProtoBuf.Property under a shortened name: wraps the real one.
package M8;

public final class G_2 {
    public final kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property real;

    public G_2(kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property real) {
        this.real = real;
    }
}
