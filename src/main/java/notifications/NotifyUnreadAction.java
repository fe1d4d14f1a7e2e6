package notifications;

import analytics.Analytics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.conversation.Event;
import app.conversation.UnreadCountEvent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import unnamed.Subscriber;

public final class NotifyUnreadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriberRegistry registry;
    public final Event event;

    public NotifyUnreadAction(SubscriberRegistry registry, Event event, Continuation completion) {
        super(2, completion);
        this.registry = registry;
        this.event = event;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new NotifyUnreadAction(this.registry, this.event, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((NotifyUnreadAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons corouts = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Iterator iterator = ((LinkedHashSet<Subscriber>) this.registry.subscribers).iterator();
        while (iterator.hasNext()) {
            Subscriber subscriber = (Subscriber) iterator.next();
            final Event event = this.event;
            subscriber.getClass();
            if (event instanceof UnreadCountEvent) {
                ((Analytics) subscriber.service.analytics).logEvent("unread_messages", Collections.singletonMap("messages_count", ((UnreadCountEvent) event).count), null);
            }
        }
        return Unit.INSTANCE;
    }
}
