package coil.decode.dispatch;

import app.conversation.ConversationUpdateEvent;
import app.conversation.ErrorEvent;
import app.conversation.ErrorState;
import app.conversation.UserEvent;
import app.conversation.state.AuthOutcome;
import app.conversation.state.MessageReceivedResult;
import app.conversation.state.PersistedUserReceivedResult;
import app.ui.form.FormView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 picked by kind: 20, 21 and 27 make the event that ConversationAction2 adds for a
 * reducer result (a received message, the persisted user, a failed outcome); 29 sends the answers
 * of a FormView (the target). Kinds 22-26 name no event in the code that hands them in, and give Unit.
 */
public final class DispatchingFunction0 extends lambda.LambdaBase implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingFunction0(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 20:
                MessageReceivedResult received = (MessageReceivedResult) target;
                return new ConversationUpdateEvent(received.getConversationId(), received.getMessage());
            case 21:
                return new UserEvent(((PersistedUserReceivedResult) target).getUser());
            case 27:
                return new ErrorEvent(((ErrorState) ((AuthOutcome) target).result).error);
            case 29:
                ((FormView) target).submit();
                break;
        }
        return Unit.INSTANCE;
    }
}
