package app.flow;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for FlowUtils.receiveValue. The ObjectRef receiver survives suspension.
 */
public final class ReceiverContinuation extends ContinuationImpl {

    /**
     * Value holder.
     */
    public ObjectRef receiver;

    /**
     * Method result.
     */
    public Object result;

    /**
     * Current state.
     */
    public int label;

    public ReceiverContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. The null arguments are placeholders because
        // receiveValue reads its state from this frame.
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.receiveValue(null, null, this);
    }
}
