package app.coroutines;

import F0.d0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps a Mutex scope and an interim result across suspension of owner.b.
 */
public final class SuspendContinuationB extends ContinuationImpl {
    public final d0_2 owner;
    public kotlinx.coroutines.sync.Mutex spillScope;
    public int label;
    public Object result;
    public Object spillResult;

    public SuspendContinuationB(d0_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume so b reuses this continuation rather than a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
