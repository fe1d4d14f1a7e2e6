// Stand-in for Firebase Analytics' connector (app-measurement is not served): logEvent writes the
// event to the device log.
package analytics;

import android.os.Bundle;
import android.util.Log;

public class EventConnectorImpl {
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("FA", origin + " " + name + " " + params);
    }
}
