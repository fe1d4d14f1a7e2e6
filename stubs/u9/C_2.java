// Stands in for kotlinx-coroutines' BuildersKt under a shortened name: s is launch with its defaults.
package u9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class C_2 {
    public static Job s(CoroutineScope scope, CoroutineContext context, int start, Object block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }
}
