// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): one log channel; writes to the device log.
package analytics;

import android.util.Log;

public final class ConversationState {
    private final int priority;

    public ConversationState(int priority) {
        this.priority = priority;
    }

    public void logMessage(String message) {
        Log.println(priority, "FA", message);
    }

    public void logArg(Object arg, String message) {
        Log.println(priority, "FA", message + " " + arg);
    }

    public void logTwoArgs(Object arg, String message, Object arg2) {
        Log.println(priority, "FA", message + " " + arg + " " + arg2);
    }

    public void logThreeArgs(Object arg, String message, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + " " + arg + " " + arg2 + " " + arg3);
    }
}
