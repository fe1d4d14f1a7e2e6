// Stand-in for Firebase's AnalyticsConnectorImpl under the app's name (not served), and for the
// analytics the app logs its own events to: logEvent writes the event to the device log.
package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public class AnalyticsConnectorImpl implements AnalyticsConnector, Analytics {
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("FA", origin + " " + name + " " + params);
    }

    @Override
    public void logEvent(String name, Map params, Object extra) {
        Log.i("FA", name + " " + params);
    }
}
