// Stand-in for firebase-sessions' settings (firebase-sessions is not served): the settings provider.
package settings;

import async.SuspendCallback;
import time.TimeSpan;

public interface SessionSettings {
    Boolean getSessionsEnabled();

    TimeSpan getSessionRestartTimeout();

    Double getSamplingRate();

    Object updateSettings(SuspendCallback continuation);
}
