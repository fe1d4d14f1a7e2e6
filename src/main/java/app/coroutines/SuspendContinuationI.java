/*
 * Continuation frame whose invokeSuspend saves the resume value and calls owner.I with itself;
 * spillSource and spillOwner hold values for that call across suspension.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationI extends ContinuationImpl {
    public final F0.SuspendSteps owner;
    public D9.a_2 spillSource;
    public F0.SuspendSteps spillOwner;
    public int label;
    public Object result;

    public SuspendContinuationI(F0.SuspendSteps owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.I(this);
    }
}
