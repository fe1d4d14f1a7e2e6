/*
 * Suspension frame for SuspendSource.process. The receiver and buffer fields keep the slot
 * reference and source across a suspension. invokeSuspend flags label, re-enters owner.process
 * with this frame and returns its result.
 */
package app.flow;

import app.flow.internal.SlotRef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    /**
     * Owner object.
     */
    public final SuspendSource owner;

    /**
     * Receiver slot reference.
     */
    public SlotRef receiver;

    /**
     * Buffer instance.
     */
    public SuspendSource buffer;

    /**
     * Invoke result.
     */
    public Object result;

    /**
     * Current state label.
     */
    public int label;

    public SuspendContinuation(SuspendSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
