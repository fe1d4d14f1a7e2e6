/*
 * Suspend lambda that marks the visit type as new by writing the fixed String "NEW" under the
 * "VISIT_TYPE" preference key. It captures only the storage, so every run writes the same value,
 * and invoke creates a fresh instance and runs it at once.
 */
package app.conversation.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SaveNewVisitTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClientStorage owner;

    public SaveNewVisitTypeCoroutine(ClientStorage clientStorage, Continuation continuation) {
        super(2, continuation);
        this.owner = clientStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveNewVisitTypeCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveNewVisitTypeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Written under a literal key, while SaveVisitTypeCoroutine writes through
        // visitTypeHeader.
        this.owner.preferences.put("VISIT_TYPE", String.class, "NEW");
        return Unit.INSTANCE;
    }
}
