/*
 * Continuation frame whose invokeSuspend saves the resume value in result, sets the top bit of
 * label and calls owner.n with itself; spillOwner is kept across suspension.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationN extends ContinuationImpl {
    public final F0.SuspendSteps owner;
    public F0.SuspendSteps spillOwner;
    public int label;
    public Object result;

    public SuspendContinuationN(F0.SuspendSteps owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.n(this);
    }
}
