// Stands in for kotlinx-coroutines' builders under a shortened name: CoroutineScope(context),
// launch (the $default form: a null context is the empty one, mask bits ignored) and
// CoroutineScope.cancel(), each handed on to the real library.
package app.async;

import app.scope.ContextScope;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static ContextScope createScope(CoroutineContext context) {
        return new ContextScope(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    public static Job launch(ContextScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void cancel(ContextScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
