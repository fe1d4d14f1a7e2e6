/*
 * Suspend lambda that supplies the Accept header value. invoke creates a fresh instance bound to
 * the given continuation and runs it at once. The run fails if the incoming result is a failure
 * and otherwise returns the JSON media type.
 */
package app.zendesk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class AcceptProvider extends SuspendLambda implements Function1<Object, Object> {
    public AcceptProvider(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Continuation completion) {
        return new AcceptProvider(1, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return "application/json";
    }

    @Override
    public Object invoke(Object value) {
        // The argument is cast to Continuation, so invoke works only when it is given one.
        return (
            (AcceptProvider) this.create(
                (Continuation) value
            )
        ).invokeSuspend(Unit.INSTANCE);
    }
}
