package app.conversation.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import visits.VisitType;

/**
 * Resume frame for Scheduler.resolveChannel. The resumed result is kept in value.
 */
public final class ResolveChannelCoroutine extends ContinuationImpl {
    public VisitType integration;
    public int label;
    public final Scheduler owner;
    public Object value;

    public ResolveChannelCoroutine(Scheduler scheduler, Continuation continuation) {
        super(continuation);
        this.owner = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks a resumed call for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveChannel with this frame so it continues at the saved label.
        return this.owner.resolveChannel(this);
    }
}
