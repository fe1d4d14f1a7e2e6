// Stands in for CameraX camera2's CaptureSessionRepository: the sessions made so far, in order.
package app.sessions;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ViewModelHolder {
    public final Object lock = new Object();
    public final LinkedHashSet sessions = new LinkedHashSet();

    public ArrayList listSessions() {
        synchronized (lock) {
            return new ArrayList(sessions);
        }
    }
}
