/*
 * Suspend lambda that writes a String value through a ClientStorage's clientIdHeader, the same
 * header ReadClientIdCoroutine reads from. The storage and the value are captured at construction.
 * invoke builds a fresh instance for its continuation and runs it at once, rethrowing a failed
 * resume result before writing.
 */
package app.conversation.state;

import app.lambdas.HeaderBuilder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import storage.KeyValueStore;

public final class SaveStringCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClientStorage owner;
    public final String value;

    public SaveStringCoroutine(ClientStorage clientStorage, String value, Continuation continuation) {
        super(2, continuation);
        this.owner = clientStorage;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveStringCoroutine(this.owner, this.value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveStringCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.owner.getClass();
        // The header's first item is the KeyValueStore, its second the key and its third the value
        // Class; put takes the key before the class.
        HeaderBuilder headerBuilder = this.owner.clientIdHeader;
        ((KeyValueStore) headerBuilder.first).put((String) headerBuilder.second, (Class) headerBuilder.third, this.value);
        return Unit.INSTANCE;
    }
}
