// Stand-in for the Facebook SDK's ModelManager under a shortened name (the SDK is not served here):
// f predicts with the task's model; no model is loaded here, so it gives null.
package l2;

public final class e_2 {
    public static String[] f(c_2 task, float[][] denses, String[] texts) {
        return null;
    }
}
