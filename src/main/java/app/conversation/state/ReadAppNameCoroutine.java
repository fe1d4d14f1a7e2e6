/*
 * Suspend function with no arguments that returns the appName from a MessagingStateBuilder's host
 * app info. invoke accepts only a Continuation, creates a new instance bound to it and runs
 * invokeSuspend at once.
 */
package app.conversation.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.MessagingStateBuilder;
import kotlin.ResultKt;

public final class ReadAppNameCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MessagingStateBuilder owner;

    public ReadAppNameCoroutine(MessagingStateBuilder messagingStateBuilder, Continuation continuation) {
        super(1, continuation);
        this.owner = messagingStateBuilder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ReadAppNameCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ReadAppNameCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads hostAppInfo when run, not when created; a null hostAppInfo throws
        // NullPointerException.
        return this.owner.hostAppInfo.appName;
    }
}
