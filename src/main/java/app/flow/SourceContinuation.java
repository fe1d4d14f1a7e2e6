/*
 * Suspension frame for ReplyHandler.collect that keeps the upstream object and the current
 * collector across a suspension. It resumes by calling handler.collect with itself and returns
 * that call's result.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {

    /**
     * Reply handler.
     */
    public final ReplyHandler handler;

    /**
     * This field is typed as Object, so it accepts any upstream value and readers must cast it.
     */
    public Object upstream;

    /**
     * Current collector.
     */
    public kotlinx.coroutines.flow.FlowCollector current;

    /**
     * Result passed on resumption.
     */
    public Object result;

    /**
     * Current state.
     */
    public int label;

    public SourceContinuation(ReplyHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.collect(null, this);
    }
}
