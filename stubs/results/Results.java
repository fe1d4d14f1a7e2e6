// Stands in for kotlin-stdlib's kotlin.ResultKt.throwOnFailure under a shortened name.
package results;

public final class Results {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
