package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Bundles an update's transform, ack, starting state and caller context. UpdateCancelHandler
 * reads its ack.
 */
public final class UpdateRequest {
    public final CoroutineContext context;
    public final kotlinx.coroutines.CompletableDeferred ack;
    public final State state;
    public final Function2 transform;

    public UpdateRequest(Function2 transform, u9.r_2 ack, State state, CoroutineContext context) {
        this.transform = transform;
        this.ack = ack;
        this.state = state;
        this.context = context;
    }
}
