// Stands in for kotlin-reflect's ProtoBuf.Function under another name: wraps the real one.
package metadata;

public final class ProtoFunction {
    public final kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function real;

    public ProtoFunction(kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function real) {
        this.real = real;
    }
}
