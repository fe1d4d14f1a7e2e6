// Stands in for kotlinx-coroutines' MutableStateFlow(value) under the name the app uses.
package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowUtils {
    public static MutableStateFlow stateOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
