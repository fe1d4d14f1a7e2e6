package collectors;

import conversation.ConversationScreenState;
import conversation.FlowCollectorState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector that FlowMapping puts before its downstream. Kind 2 hands on the id of the screen
 * state's conversation (null before one is loaded); the other kinds hand on each value as it is.
 * FlowCollectorState is its frame while the downstream suspends.
 */
public final class StateFlowCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int kind;

    public StateFlowCollector(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        FlowCollectorState frame;
        if (continuation instanceof FlowCollectorState && (((FlowCollectorState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowCollectorState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowCollectorState(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            Object handed = value;
            if (kind == 2) {
                ConversationScreenState state = (ConversationScreenState) value;
                handed = state.conversation != null ? state.conversation.a : null;
            }
            Object result = downstream.emit(handed, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(frame.state);
        }
        return Unit.INSTANCE;
    }
}
