/*
 * Continuation frame for DataStoreCore.readData. invokeSuspend saves the resume value in result
 * and calls readData on the owner with this frame.
 */
package app.coroutines;

import F0.DataStoreCore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of owner.readData that must survive a suspension.
 */
public final class SuspendContinuationF extends ContinuationImpl {
    public final DataStoreCore owner;
    public DataStoreCore spillOwner;
    public int spillInt;
    public int label;
    public Object result;

    public SuspendContinuationF(DataStoreCore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the top bit of label lets readData tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readData(this);
    }
}
