/*
 * Keeps the result and label of a ForwardTarget collect call across a suspension. invokeSuspend
 * flags label and re-enters target.collect with this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardContinuation extends ContinuationImpl {

    /**
     * Target object.
     */
    public final ForwardTarget target;

    /**
     * Method result.
     */
    public Object result;

    /**
     * Current state.
     */
    public int label;

    public ForwardContinuation(ForwardTarget target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        this.target.collect(null, this);
        // Whatever collect returns is ignored, so the caller always sees COROUTINE_SUSPENDED.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
