// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): the app-event listener.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String appId, String name, Bundle params);
}
