// Stands in for kotlin-stdlib's ResultKt under a shortened name: b is throwOnFailure.
package y3;

public final class i3 {
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
