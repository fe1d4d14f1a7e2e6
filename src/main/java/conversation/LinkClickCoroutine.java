/*
 * Coroutine that invokes a stored click callback for a link. Each time invoke runs, create copies
 * the link, callback and kind into a fresh instance.
 */
package conversation;

import callbacks.ClickCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class LinkClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;
    public final int kind;
    public final String link;

    public LinkClickCoroutine(String str, ClickCallback clickCallback, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.link = str;
        this.action = clickCallback;
        this.kind = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LinkClickCoroutine(this.link, (ClickCallback) this.action, this.kind, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LinkClickCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.link;
        // Whatever the link's prefix, exactly one call to action is made; a null link would throw
        // at startsWith before any call.
        if (str.startsWith("tel:")) {
            this.action.invoke();
        } else if (str.startsWith("mailto:")) {
            this.action.invoke();
        } else {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
