package app.conversation.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume frame for Scheduler.readState.
 */
public final class StateContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public final Scheduler owner;
    public Object result;

    public StateContinuation(Scheduler scheduler, Continuation continuation) {
        super(continuation);
        this.owner = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters readState with this frame so it continues at the saved label.
        return this.owner.readState(this);
    }
}
