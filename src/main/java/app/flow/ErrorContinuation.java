/*
 * Suspension frame for FlowUtils.awaitValue that keeps a Throwable across the suspension along
 * with the result and label. It resumes by calling awaitValue again with null arguments and this
 * frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {

    public Object result;
    public Throwable error;
    public int label;

    public ErrorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.awaitValue(null, null, null, this);
    }
}
