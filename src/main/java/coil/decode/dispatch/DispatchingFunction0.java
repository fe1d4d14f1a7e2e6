/*
 * On invoke, turns one reducer result into its event, or submits a form. The kind fixed at
 * construction picks the casts applied to target, so target must have that kind's type or the cast
 * throws ClassCastException.
 */
package coil.decode.dispatch;

import app.conversation.ConnectionStatus;
import app.conversation.ConnectionStatusChanged;
import app.conversation.ConversationReadEvent;
import app.conversation.ErrorEvent;
import app.conversation.ErrorState;
import app.conversation.MessageEvent;
import app.conversation.MessageReceivedEvent;
import app.conversation.Success;
import app.conversation.TypingEvent;
import app.conversation.UserActivity;
import app.conversation.UserEvent;
import app.conversation.state.AuthOutcome;
import app.conversation.state.ConversationFetchResult;
import app.conversation.state.ConversationMessageResult;
import app.conversation.state.ConversationSendResult;
import app.conversation.state.ConversationStatusResult;
import app.conversation.state.ConversationUpdate;
import app.conversation.state.MessageReceivedResult;
import app.conversation.state.PersistedUserReceivedResult;
import app.ui.form.FormView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import zendesk.conversationkit.android.model.Conversation;

/**
 * A Function0 picked by kind: 20 to 27 make the event that ConversationAction2 adds for a reducer
 * result (a received message, the persisted user, the user's activity sent, a conversation changed
 * on the server, a conversation fetched, a page of its messages, the connection's status, a failed
 * outcome); 29 sends the answers of a FormView (the target).
 */
public final class DispatchingFunction0 extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingFunction0(int kind, Object target) {
        // Arity 0, which matches Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 20:
                MessageReceivedResult received = (MessageReceivedResult) target;
                return new ConversationReadEvent(received.getConversationId(), received.getMessage());
            case 21:
                return new UserEvent(((PersistedUserReceivedResult) target).getUser());
            case 22:
                // The send result must hold a Success here; a failed result makes the cast throw.
                return new TypingEvent((UserActivity) ((Success) ((ConversationSendResult) target).result).value);
            case 23:
                return new MessageEvent(((ConversationUpdate) target).conversation);
            case 24:
                return new MessageReceivedEvent(((ConversationFetchResult) target).conversation);
            case 25:
                // Precondition: the message result is a Success wrapping a Conversation.
                return new MessageEvent((Conversation) ((Success) ((ConversationMessageResult) target).getResult()).value);
            case 26:
                // Precondition: the status result is a Success wrapping a ConnectionStatus.
                return new ConnectionStatusChanged((ConnectionStatus) ((Success) ((ConversationStatusResult) target).result).value);
            case 27:
                // Precondition: the outcome's result is an ErrorState, whose error is carried into
                // the event.
                return new ErrorEvent(((ErrorState) ((AuthOutcome) target).result).error);
            // Submits the form and then falls through to return Unit.
            case 29:
                ((FormView) target).submit();
                break;
        }
        // Kind 29, and any kind not listed, such as 28, reaches here and returns Unit.
        return Unit.INSTANCE;
    }
}
