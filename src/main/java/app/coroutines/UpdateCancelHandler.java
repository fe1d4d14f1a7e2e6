package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import u9.q0_2;

public final class UpdateCancelHandler extends Lambda implements Function2 {
    /**
     * One shared instance with arity 2: the request and an optional cause.
     */
    public static final UpdateCancelHandler INSTANCE = new UpdateCancelHandler(2);

    public UpdateCancelHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object updateRequest, Object th) {
        UpdateRequest updateRequest2 = (UpdateRequest) updateRequest;
        Throwable th2 = (Throwable) th;
        kotlinx.coroutines.CompletableDeferred scope = updateRequest2.scope;
        // A null cause is replaced so W always receives a non-null throwable with a readable
        // message.
        if (th2 == null) {
            th2 = new CancellationException("DataStore scope was cancelled before updateData could complete");
        }
        q0_2 job = (u9.r_2) scope;
        job.W(new kotlinx.coroutines.CompletedExceptionally(th2, false));
        return Unit.INSTANCE;
    }
}
