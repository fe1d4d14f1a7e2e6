/*
 * Coroutine that sends a typing-start event, carrying the given string, to the view model held by
 * a ViewModelHolder. invoke builds a fresh instance through create and runs it with Unit, so each
 * call sends one event. holder.viewModel is cast to ChatViewModel, so any other type there throws
 * ClassCastException.
 */
package conversation;

import state.ViewModelHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import typing.TypingState;

import kotlin.ResultKt;

public final class TypingStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewModelHolder holder;
    public final String text;

    public TypingStartCoroutine(ViewModelHolder viewModelHolder, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = viewModelHolder;
        this.text = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TypingStartCoroutine(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TypingStartCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((ChatViewModel) this.holder.viewModel).handleEvent(new TypingIndicatorInput(TypingState.TYPING_START, this.text));
        return Unit.INSTANCE;
    }
}
