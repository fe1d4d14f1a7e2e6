// Stands in for kotlin-reflect's GeneratedExtension (a message's extension) under a shortened name: wraps the real one.
package S8;

public final class n_2 {
    public final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension real;

    public n_2(kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension real) {
        this.real = real;
    }
}
