/*
 * A coroutine body tied to one ChatViewModel. invoke makes a fresh copy through create and runs
 * invokeSuspend on it at once, with Unit as the resume value.
 */
package conversation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.ChatLogger;
import kotlin.ResultKt;

/**
 * A suspend lambda that adds the view model's conversationListener to its repository once and
 * returns Unit. It never suspends.
 */
public final class ChatSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The incoming value is ignored; each new instance holds the same viewModel and the given
        // continuation.
        return new ChatSuspendLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ChatSuspendLambda)create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the listener is registered.
        ResultKt.throwOnFailure(result);
        int logLevel = ChatLogger.level;
        viewModel.repository.addListener(viewModel.conversationListener);
        return Unit.INSTANCE;
    }

    public ChatSuspendLambda(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = chatViewModel;
    }

    public final ChatViewModel viewModel;
}
