// Stands in for kotlin-reflect's StandardNames.FqNames under a shortened name: g is kotlin.Array.
package q8;

public final class m_2 {
    public static final R8.d_2 g = new R8.d_2(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.array);
}
