/*
 * Suspend lambda that removes one ConversationListener from a ViewModelHolder's listeners
 * collection when launched in a CoroutineScope, the counterpart of AddToSetCoroutine. The store
 * and the listener are captured at construction, and create copies them into a new instance.
 */
package app.conversation.state;


import app.conversation.ConversationListener;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import viewmodel.ViewModelHolder;

public final class RemoveFromSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationListener item;
    public final ViewModelHolder store;

    public RemoveFromSetCoroutine(ViewModelHolder viewModelHolder, ConversationListener conversationListener, Continuation continuation) {
        super(2, continuation);
        this.store = viewModelHolder;
        this.item = conversationListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveFromSetCoroutine(this.store, this.item, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once; the scope
        // is cast but not kept.
        return ((RemoveFromSetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the collection changes.
        ResultKt.throwOnFailure(obj);
        this.store.listeners.remove(this.item);
        return Unit.INSTANCE;
    }
}
