// Stands in for kotlin-stdlib's kotlin.math.MathKt.roundToInt under shortened names.
package math;

public final class MathUtils {
    private MathUtils() {
    }

    public static int round(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
