/*
 * Suspend lambda that supplies the client name. invoke creates a fresh instance bound to the given
 * continuation and runs it immediately with Unit, and that run throws if the result is a failure.
 */
package app.zendesk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClientNameProvider extends SuspendLambda implements Function1<Object, Object> {
    public ClientNameProvider(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Continuation completion) {
        return new ClientNameProvider(1, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // HeaderInterceptorProvider sends this value under the X-Zendesk-Client header.
        return "mobile/android/sdk/messaging";
    }

    @Override
    public Object invoke(Object value) {
        return (
            (ClientNameProvider) this.create(
                (Continuation) value
            )
        ).invokeSuspend(Unit.INSTANCE);
    }
}
