// Stands in for a library class under a shortened name (unsure which): EmitHandler kind 1 reads its
// static a (for the class's initialization only).
package fb;

public final class a_2 {
    public static int a;
}
