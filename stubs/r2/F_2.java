// Stand-in for the Facebook SDK's Utility under a shortened name (the SDK is not served here):
// m gives the value, or null for an empty one.
package r2;

public final class F_2 {
    public static String m(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
