// Stand-in for firebase-sessions' settings (firebase-sessions is not served): the settings provider.
package settings;

import kotlin.coroutines.Continuation;
import time.TimeSpan;

public interface SessionSettings {
    Boolean getSessionsEnabled();

    TimeSpan getSessionRestartTimeout();

    Double getSamplingRate();

    Object updateSettings(Continuation continuation);
}
