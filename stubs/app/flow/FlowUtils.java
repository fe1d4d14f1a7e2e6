// Stands in for kotlinx-coroutines' StateFlow helpers under the name the app uses: the token of a
// state slot that is taken but holds nothing (kotlinx's NONE), and two of its suspending
// flow helpers whose frames the app carries: awaitValue is invokeSafely (onCompletion's action run with
// the cause kept), receiveValue is catchImpl (a flow collected into a collector; the error from
// upstream, or null).
package app.flow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowUtils {
    public static final Object EMPTY_TOKEN = new kotlinx.coroutines.internal.Symbol("NONE");

    public static Object receiveValue(Object flow, Object collector, Continuation continuation) {
        return FlowKt.catchImpl((Flow) flow, (FlowCollector) collector, continuation);
    }

    // invokeSafely is private to kotlinx's Emitters.kt; its accessor is reached by reflection.
    public static Object awaitValue(Object collector, Object action, Object cause, Continuation continuation) {
        try {
            Method invokeSafely = Class.forName("kotlinx.coroutines.flow.FlowKt__EmittersKt").getDeclaredMethod(
                "access$invokeSafely$FlowKt__EmittersKt", FlowCollector.class, Function3.class, Throwable.class, Continuation.class);
            invokeSafely.setAccessible(true);
            return invokeSafely.invoke(null, collector, action, cause, continuation);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("kotlinx-coroutines without invokeSafely", e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
