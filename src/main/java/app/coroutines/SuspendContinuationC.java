package app.coroutines;

import F0.T_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps T_2.c's flag, state and owner across suspension.
 */
public final class SuspendContinuationC extends ContinuationImpl {
    public final T_2 owner;
    public boolean spillFlag;
    public State spillState;
    public T_2 spillOwner;
    public int label;
    public Object result;

    public SuspendContinuationC(T_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes with the flag false. EmitHandler's kind 0 starts the call with true.
        return T_2.c(this.owner, false, this);
    }
}
