package app.conversation.state;

import continuations.ContinuationImpl;
import kotlin.coroutines.Continuation;
import visits.VisitType;

/**
 * Resume frame for Scheduler.readVisitType. The resumed result is kept in value.
 */
public final class ReadVisitTypeContinuation extends ContinuationImpl {
    public VisitType visitType;
    public int label;
    public final Scheduler owner;
    public Object value;

    public ReadVisitTypeContinuation(Scheduler scheduler, Continuation continuation) {
        super(continuation);
        this.owner = scheduler;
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
