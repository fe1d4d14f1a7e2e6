/*
 * Suspend lambda that supplies the Content-Type header value. invoke creates a fresh instance
 * bound to the given continuation and runs it immediately with Unit, and that run throws if the
 * result is a failure.
 */
package app.zendesk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ContentTypeProvider extends SuspendLambda implements Function1<Object, Object> {
    public ContentTypeProvider(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Continuation completion) {
        return new ContentTypeProvider(1, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This is the same media type that AcceptProvider returns, so requests declare and accept
        // JSON.
        return "application/json";
    }

    @Override
    public Object invoke(Object value) {
        return (
            (ContentTypeProvider) this.create(
                (Continuation) value
            )
        ).invokeSuspend(Unit.INSTANCE);
    }
}
