// Stands in for kotlin-stdlib's TypeIntrinsics under a shortened name.
package e8;

public final class I_2 {
    public static boolean d(int arity, Object value) {
        return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(value, arity);
    }
}
