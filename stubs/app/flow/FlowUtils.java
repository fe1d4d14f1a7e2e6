// Stands in for kotlinx-coroutines' StateFlow helpers under the name the app uses: MutableStateFlow(value),
// and the token of a state slot that is taken but holds nothing (kotlinx's NONE).
package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowUtils {
    public static final Object EMPTY_TOKEN = new kotlinx.coroutines.internal.Symbol("NONE");

    public static MutableStateFlow stateOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
