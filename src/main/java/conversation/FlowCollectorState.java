/*
 * Resume state for a StateFlowCollector's emit. When resumed, it stores the value, flags label and
 * calls emit again with null and itself.
 */
package conversation;

import collectors.StateFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorState extends ContinuationImpl {
    public Object state;
    public int label;
    public final StateFlowCollector paramSideEffect;
    public FlowCollectorState(StateFlowCollector flowCollector, Continuation continuation) { super(continuation);paramSideEffect = flowCollector; }

    @Override
    public final Object invokeSuspend(Object obj) {
        state = obj;
        label |= Integer.MIN_VALUE;
        // emit receives null as its value, while the resumed result is kept in state.
        return paramSideEffect.emit(null, this);
    }

}
