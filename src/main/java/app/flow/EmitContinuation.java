/*
 * Suspension frame for FlowCollector.emit that keeps the resumed result and the state label.
 * invokeSuspend flags label and re-enters target.emit with this frame, passing null as the value.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A class representing an emit continuation.
 */
public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector target;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollector target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return target.emit(null, this);
    }
}
