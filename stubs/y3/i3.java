// Stands in for kotlin-stdlib's ResultKt.throwOnFailure (internal to Kotlin code) under a shortened name.
package y3;

public final class i3 {
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
