/*
 * Suspend lambda that hands a ConversationResult's messages to a ViewModelHolder's publish method
 * when launched in a CoroutineScope. The store and the result are captured at construction, and
 * create copies both into a new instance for each run.
 */
package app.conversation.state;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import viewmodel.ViewModelHolder;

public final class PublishItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationResult result;
    public final ViewModelHolder store;

    public PublishItemsCoroutine(ViewModelHolder viewModelHolder, ConversationResult conversationResult, Continuation continuation) {
        super(2, continuation);
        this.store = viewModelHolder;
        this.result = conversationResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublishItemsCoroutine(this.store, this.result, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for the given continuation and runs its body directly; the
        // scope is cast but not kept.
        return ((PublishItemsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only messages are published and participants are not read; getMessages is called at run
        // time rather than at construction.
        List messages = this.result.getMessages();
        this.store.publish(messages);
        return Unit.INSTANCE;
    }
}
