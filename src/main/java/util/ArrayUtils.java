package util;

/** Helpers for enums held as their 1-based codes. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The ordinal of a 1-based code. */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** The index of a 1-based code. */
    public static int toIndex(int code) {
        return code - 1;
    }

    /** The codes 1..count. */
    public static int[] range(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
