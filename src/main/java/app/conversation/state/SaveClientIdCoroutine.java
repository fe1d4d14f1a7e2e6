/*
 * Suspend lambda launched in a CoroutineScope; create copies the storage and the id into a new
 * instance, and invoke runs it at once. Unlike SaveStringCoroutine, it writes to preferences under
 * a literal key rather than through clientIdHeader.
 */
package app.conversation.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stores clientId under the "CLIENT_ID" key in the client storage's preferences, as a String.
 */
public final class SaveClientIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String clientId;
    public final ClientStorage store;

    public SaveClientIdCoroutine(ClientStorage clientStorage, String clientId, Continuation continuation) {
        super(2, continuation);
        this.store = clientStorage;
        this.clientId = clientId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveClientIdCoroutine(this.store, this.clientId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveClientIdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so nothing is written in that case.
        ResultKt.throwOnFailure(obj);
        this.store.preferences.put("CLIENT_ID", String.class, this.clientId);
        return Unit.INSTANCE;
    }
}
