// Plain stand-in for a chat library's banner with an action (ClickDispatcher kind 4), whose code
// is not in this app: holds the action that a tap runs.
package banner;

import kotlin.jvm.functions.Function0;

public final class ActionBanner {
    public Function0 onAction;
}
