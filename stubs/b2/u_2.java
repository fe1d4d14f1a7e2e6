// Stand-in for the Facebook SDK's FacebookSdk under a shortened name (the SDK is not served here):
// a gives the application name; none is set here.
package b2;

public final class u_2 {
    public static String a() {
        return null;
    }
}
