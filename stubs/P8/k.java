// Stands in for kotlin-reflect's JvmProtoBuf under a shortened name: j is its classLocalVariable
// extension (the local delegated properties of a class).
package P8;

public final class k {
    public static final S8.n_2 j = new S8.n_2(kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.classLocalVariable);
}
