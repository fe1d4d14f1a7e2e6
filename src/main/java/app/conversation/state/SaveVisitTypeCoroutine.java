/*
 * Suspend lambda launched in a CoroutineScope. create copies the storage and the visit type into a
 * new instance, and invoke runs it at once, rethrowing a failed resume result before any write.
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
import visits.VisitType;

/**
 * Persists one visit type through the client storage's visitTypeHeader.
 */
public final class SaveVisitTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClientStorage owner;
    public final VisitType visitType;

    public SaveVisitTypeCoroutine(ClientStorage clientStorage, VisitType visitType, Continuation continuation) {
        super(2, continuation);
        this.owner = clientStorage;
        this.visitType = visitType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVisitTypeCoroutine(this.owner, this.visitType, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveVisitTypeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Stores the String from visitType.name() rather than the object, so a reader must turn
        // that name back into a VisitType. A null visitType throws here before anything is
        // written.
        String str = this.visitType.name();
        this.owner.getClass();
        // visitTypeHeader is used with the same layout as clientIdHeader: store, key, then value
        // Class.
        HeaderBuilder headerBuilder = this.owner.visitTypeHeader;
        ((KeyValueStore) headerBuilder.first).put((String) headerBuilder.second, (Class) headerBuilder.third, str);
        return Unit.INSTANCE;
    }
}
