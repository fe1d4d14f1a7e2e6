// Stand-in for share_plus's ShareSuccessManager (a Flutter plug-in's native side, not served): keeps
// the result the share reports, here only "unavailable".
package shareresult;

public final class ShareSuccessManager {
    public static final String RESULT_UNAVAILABLE = "dev.fluttercommunity.plus/share/unavailable";

    public String result;

    public void unavailable() {
        result = RESULT_UNAVAILABLE;
    }
}
