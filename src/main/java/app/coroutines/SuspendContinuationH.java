package app.coroutines;

import F0.T_2;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps an IntRef across suspension of owner.h.
 */
public final class SuspendContinuationH extends ContinuationImpl {
    public final T_2 owner;
    public IntRef spillOwner;
    public int label;
    public Object result;

    public SuspendContinuationH(T_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit tells h this is a resume, so it continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.h(false, null, this);
    }
}
