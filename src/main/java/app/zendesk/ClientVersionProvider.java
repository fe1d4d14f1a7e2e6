/*
 * Suspend lambda that supplies the client version. invoke creates a fresh instance bound to the
 * given continuation and runs it immediately with Unit, and that run throws if the result is a
 * failure.
 */
package app.zendesk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClientVersionProvider extends SuspendLambda implements Function1<Object, Object> {
    public ClientVersionProvider(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Continuation completion) {
        return new ClientVersionProvider(1, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The same version string is written into UserAgentProvider's format, so the two headers
        // agree only while both are kept equal.
        return "2.13.0";
    }

    @Override
    public Object invoke(Object value) {
        return (
            (ClientVersionProvider) this.create(
                (Continuation) value
            )
        ).invokeSuspend(Unit.INSTANCE);
    }
}
