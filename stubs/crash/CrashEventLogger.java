// Stand-in for Crashlytics' analytics event logger under the app's name (not served).
package crash;

import android.os.Bundle;

public interface CrashEventLogger {
    void logAppExceptionEvent(Bundle params);
}
