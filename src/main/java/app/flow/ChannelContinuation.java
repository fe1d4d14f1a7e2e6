/*
 * Keeps the state of a ChannelFlow collect call so that it can be resumed after a suspension. The
 * fields hold the locals that must outlive the suspension, and invokeSuspend re-enters
 * owner.collect with this same frame.
 */
package app.flow;

import kotlinx.coroutines.flow.internal.ChannelFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {

    /**
     * Target object.
     */
    public final ChannelFlow owner;

    /**
     * Current source.
     */
    public ChannelFlow source;

    /**
     * Current sink.
     */
    public kotlinx.coroutines.flow.FlowCollector current;

    /**
     * Method result.
     */
    public Object result;

    /**
     * Current state.
     */
    public int label;

    public ChannelContinuation(ChannelFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, so collect can tell a resumed frame from a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
