/*
 * Continuation frame for DataStoreCore.readState. On resume, invokeSuspend stores the delivered
 * value and calls readState again with false and this frame.
 */
package app.coroutines;

import F0.DataStoreCore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps DataStoreCore.readState's flag, state and owner across suspension.
 */
public final class SuspendContinuationC extends ContinuationImpl {
    public final DataStoreCore owner;
    public boolean spillFlag;
    public State spillState;
    public DataStoreCore spillOwner;
    public int label;
    public Object result;

    public SuspendContinuationC(DataStoreCore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label so that readState treats the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return DataStoreCore.readState(this.owner, false, this);
    }
}
