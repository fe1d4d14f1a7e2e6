// Stand-in for Firebase's AnalyticsConnectorImpl under the app's name (not served): logEvent writes
// the event to the device log.
package analytics;

import android.os.Bundle;
import android.util.Log;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("FA", origin + " " + name + " " + params);
    }
}
