package notifications;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import unnamed.Subscriber;

public final class RemoveSubscriberAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriberRegistry registry;
    public final Subscriber subscriber;

    public RemoveSubscriberAction(SubscriberRegistry registry, Subscriber subscriber, Continuation completion) {
        super(2, completion);
        this.registry = registry;
        this.subscriber = subscriber;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new RemoveSubscriberAction(this.registry, this.subscriber, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((RemoveSubscriberAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons corouts = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.registry.subscribers.remove(this.subscriber);
        return Unit.INSTANCE;
    }
}
