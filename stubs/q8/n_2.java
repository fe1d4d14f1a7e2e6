// Stands in for kotlin-reflect's StandardNames under a shortened name: j is the package "kotlin".
package q8;

public final class n_2 {
    public static final R8.c_2 j = new R8.c_2(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.BUILT_INS_PACKAGE_FQ_NAME);
}
