/*
 * Suspend lambda that supplies the Accept-Language header from a HeaderConfig. invoke creates a
 * fresh instance bound to the given continuation and runs it immediately, throwing if the result
 * is a failure and otherwise returning the config's language tag.
 */
package app.zendesk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class LanguageProvider extends SuspendLambda implements Function1<Object, Object> {

    public final HeaderConfig config;

    public LanguageProvider(HeaderConfig config, Continuation completion) {
        super(1, completion);
        this.config = config;
    }

    @Override
    public Continuation create(Continuation completion) {
        // The same config is passed to the new instance, so every run reports the tag captured
        // when that HeaderConfig was built.
        return new LanguageProvider(config, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return config.languageTag;
    }

    @Override
    public Object invoke(Object value) {
        return (
            (LanguageProvider) this.create(
                (Continuation) value
            )
        ).invokeSuspend(Unit.INSTANCE);
    }
}
