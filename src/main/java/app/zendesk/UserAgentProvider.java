package app.zendesk;

import android.os.Build;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Suspend lambda that builds the User-Agent header. invoke creates a fresh instance bound to the
 * given continuation and runs it immediately, throwing if the result is a failure.
 */
public final class UserAgentProvider extends SuspendLambda implements Function1<Object, Object> {

    public UserAgentProvider(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Continuation completion) {
        return new UserAgentProvider(1, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The format combines the fixed version string with the device's Android release. For
        // example, release 14 gives "Zendesk-SDK/2.13.0 Android/14 Variant/Messaging".
        return String.format(
            "Zendesk-SDK/%s Android/%s Variant/Messaging",
            "2.13.0", Build.VERSION.RELEASE
        );
    }

    @Override
    public Object invoke(Object value) {
        return (
            (UserAgentProvider) this.create(
                (Continuation) value
            )
        ).invokeSuspend(Unit.INSTANCE);
    }
}
