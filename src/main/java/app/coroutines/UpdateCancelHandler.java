/*
 * Fails a pending UpdateRequest by giving its ack a CompletedExceptionally that carries the cause.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import u9.q0_2;

public final class UpdateCancelHandler extends Lambda implements Function2 {
    /**
     * Shared instance with arity 2; it keeps no state.
     */
    public static final UpdateCancelHandler INSTANCE = new UpdateCancelHandler(2);

    public UpdateCancelHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object updateRequest, Object th) {
        UpdateRequest request = (UpdateRequest) updateRequest;
        Throwable cause = (Throwable) th;
        // A null cause is replaced by a new CancellationException, one per call, so the ack always
        // gets a non-null exception.
        if (cause == null) {
            cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
        }
        q0_2 ack = (u9.r_2) request.ack;
        ack.W(new kotlinx.coroutines.CompletedExceptionally(cause, false));
        return Unit.INSTANCE;
    }
}
