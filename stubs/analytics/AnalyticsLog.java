// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): the log with one channel per level.
package analytics;

import android.util.Log;

public final class AnalyticsLog {
    public final ConversationState debug = new ConversationState(Log.DEBUG);
    public final ConversationState error = new ConversationState(Log.ERROR);
    public final ConversationState errorFlagged = new ConversationState(Log.ERROR);
    public final ConversationState errorUnflagged = new ConversationState(Log.ERROR);
    public final ConversationState warning = new ConversationState(Log.WARN);
    public final ConversationState warningFlagged = new ConversationState(Log.WARN);
    public final ConversationState warningUnflagged = new ConversationState(Log.WARN);
    public final ConversationState verbose = new ConversationState(Log.VERBOSE);
    public final ConversationState info = new ConversationState(Log.INFO);
}
