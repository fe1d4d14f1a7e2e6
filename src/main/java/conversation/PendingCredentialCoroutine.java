/*
 * Coroutine that connects a ViewModelHolder using the given string. It connects only when the
 * holder's listener registry has no listener collection yet and canConnect returns true.
 */
package conversation;

import state.ViewModelHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import registry.ListenerRegistry;

import kotlin.ResultKt;

public final class PendingCredentialCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewModelHolder holder;
    public final String text;

    public PendingCredentialCoroutine(ViewModelHolder viewModelHolder, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = viewModelHolder;
        this.text = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PendingCredentialCoroutine(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingCredentialCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ViewModelHolder viewModelHolder = this.holder;
        ListenerRegistry listenerRegistry = viewModelHolder.listenerRegistry;
        // The null check comes first, so canConnect is not called once listeners exist; if either
        // condition fails, the coroutine does nothing and returns Unit.
        if (listenerRegistry.listeners == null && viewModelHolder.canConnect()) {
            viewModelHolder.connect(this.text);
        }
        return Unit.INSTANCE;
    }
}
