/*
 * Suspension frame for MergeFlow.collect. The source, buffer and current fields keep the flow,
 * slot reference and downstream collector alive across a suspension. invokeSuspend flags label and
 * returns whatever owner.collect gives back, so a resume that finishes passes its result straight
 * up.
 */
package app.flow;

import app.flow.internal.SlotRef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {

    /**
     * Owner flow.
     */
    public final MergeFlow owner;

    /**
     * Current source reference.
     */
    public MergeFlow source;

    /**
     * Slot reference instance.
     */
    public SlotRef buffer;

    /**
     * Current listener.
     */
    public kotlinx.coroutines.flow.FlowCollector current;

    /**
     * Result value.
     */
    public Object result;

    /**
     * Current state.
     */
    public int label;

    public MergeContinuation(MergeFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
