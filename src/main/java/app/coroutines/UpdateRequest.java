package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Bundles an update's transform, scope, starting state and caller context. UpdateCancelHandler
 * reads its scope.
 */
public final class UpdateRequest {
    public final CoroutineContext context;
    public final kotlinx.coroutines.CompletableDeferred scope;
    public final State state;
    public final Function2 transform;

    public UpdateRequest(Function2 function2, u9.r_2 scope, State state, CoroutineContext coroutineContext) {
        this.transform = function2;
        this.scope = scope;
        this.state = state;
        this.context = coroutineContext;
    }
}
