/*
 * Suspend lambda launched in a CoroutineScope. create copies the storage reference into a fresh
 * instance, and invoke runs it at once, rethrowing a failed resume result before the read.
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

/**
 * Reads the client id through the client storage's clientIdHeader. SaveStringCoroutine writes through
 * the same header.
 */
public final class ReadClientIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClientStorage owner;

    public ReadClientIdCoroutine(ClientStorage clientStorage, Continuation continuation) {
        super(2, continuation);
        this.owner = clientStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadClientIdCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadClientIdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.owner.getClass();
        HeaderBuilder headerBuilder = this.owner.clientIdHeader;
        // clientIdHeader acts as a triple: first is the KeyValueStore, second the key and third
        // the value Class. get takes the class before the key, the reverse of put in
        // SaveStringCoroutine, and a null from get passes through the String cast as null.
        return (String) ((KeyValueStore) headerBuilder.first).get((Class) headerBuilder.third, (String) headerBuilder.second);
    }
}
