/*
 * Keeps the locals of a MutableStateFlow collect call across suspensions. invokeSuspend stores the
 * resumed value, flags label and calls flow.collect again with this frame.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A class representing a collect continuation.
 */
public final class CollectContinuation extends ContinuationImpl {
    public final MutableStateFlow flow;
    public StateSlot stateSlot;
    public MutableStateFlow collector;
    public kotlinx.coroutines.flow.FlowCollector slot;
    public Object value;
    public Flow source;
    public Object pending;
    public int label;

    public CollectContinuation(MutableStateFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        // The value that collect returns is dropped here, so the caller is always told that the
        // call suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
