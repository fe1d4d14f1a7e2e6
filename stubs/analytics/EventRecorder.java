// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): the event recorder, its component and scheduler.
package analytics;

import android.os.Handler;
import android.os.Looper;

public class EventRecorder {
    public ChatViewModel component;
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public Handler getScheduler() {
        return scheduler;
    }
}
