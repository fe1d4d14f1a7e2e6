/*
 * A Flow that forwards its upstream through a StateFlowCollector wrapped around the downstream
 * collector. The wrapper gets the int 2, 3 or 4, chosen by kind.
 */
package conversation;

import collectors.StateFlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapping implements Flow {
    public final int kind;
    public final Flow upstream;

    /**
     * Kinds 0 and 1 map to wrapper arguments 2 and 3; any other kind uses 4.
     */
    public FlowMapping(Flow flow, int i) {
        this.kind = i;this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;
        switch (kind) {
            case 0:
                result = upstream.collect(new StateFlowCollector(flowCollector, 2), continuation);
                // A finished collection is reported as Unit. If upstream suspends, the
                // COROUTINE_SUSPENDED marker is returned so the caller suspends too.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                result = upstream.collect(new StateFlowCollector(flowCollector, 3), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                result = upstream.collect(new StateFlowCollector(flowCollector, 4), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
        }
        return result;
    }

}
