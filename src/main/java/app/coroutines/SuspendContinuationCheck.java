package app.coroutines;

import F0.d0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps a flag and a Mutex scope across suspension of owner.c.
 */
public final class SuspendContinuationCheck extends ContinuationImpl {
    public final d0_2 owner;
    public boolean spillFlag;
    public kotlinx.coroutines.sync.Mutex spillScope;
    public int label;
    public Object result;

    public SuspendContinuationCheck(d0_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit signals a resume, so c continues from label with its spilled values.
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
