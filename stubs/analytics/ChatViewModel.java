// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): the measurement service's holder of its log.
package analytics;

import android.content.Context;

public final class ChatViewModel {
    private static ChatViewModel instance;
    public final AnalyticsLog log = new AnalyticsLog();

    public static synchronized ChatViewModel obtain(Context context, Object params, Object id) {
        if (instance == null) instance = new ChatViewModel();
        return instance;
    }

    public static void checkInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
