/*
 * Suspend lambda that adds one ConversationListener to a ViewModelHolder's listeners collection
 * when launched in a CoroutineScope. The store and the listener are captured at construction, and
 * create copies both into a new instance for each run.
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

public final class AddToSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationListener item;
    public final ViewModelHolder store;

    public AddToSetCoroutine(ViewModelHolder viewModelHolder, ConversationListener conversationListener, Continuation continuation) {
        super(2, continuation);
        this.store = viewModelHolder;
        this.item = conversationListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddToSetCoroutine(this.store, this.item, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body straight away;
        // the scope argument is cast but not kept.
        return ((AddToSetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the listeners collection is touched.
        ResultKt.throwOnFailure(obj);
        this.store.listeners.add(this.item);
        return Unit.INSTANCE;
    }
}
