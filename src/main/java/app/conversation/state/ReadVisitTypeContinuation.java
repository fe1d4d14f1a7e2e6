package app.conversation.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import visits.VisitType;

/**
 * Resume frame for ClientStorage.readVisitType. The resumed result is kept in value.
 */
public final class ReadVisitTypeContinuation extends ContinuationImpl {
    public VisitType visitType;
    public int label;
    public final ClientStorage owner;
    public Object value;

    public ReadVisitTypeContinuation(ClientStorage clientStorage, Continuation continuation) {
        super(continuation);
        this.owner = clientStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks a resumed call for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters readVisitType with this frame so it continues at the saved label.
        return this.owner.readVisitType(this);
    }
}
