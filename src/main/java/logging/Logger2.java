package logging;

import android.util.Log;

import app.conversation.state.Action;
import app.conversation.state.ActionHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Default action handler: writes each action to the device log. */
public final class Logger2 implements ActionHandler {
    @Override
    public Object handle(Action action, Continuation continuation) {
        Log.d("ConversationKit", String.valueOf(action));
        return Unit.INSTANCE;
    }
}
