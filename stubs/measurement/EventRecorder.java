// Stand-in for Firebase measurement's event recorder under the app's name (not served): writes
// the event to the device log.
package measurement;

import android.os.Bundle;
import android.util.Log;

public class EventRecorder {
    public void recordEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
        Log.i("FA", origin + " " + name + " " + params + " at " + timestamp);
    }
}
