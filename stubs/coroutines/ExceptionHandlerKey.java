// Stands in for kotlinx-coroutines' CoroutineExceptionHandler.Key: holds the real key.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerKey {
    public static final CoroutineContext.Key<kotlinx.coroutines.CoroutineExceptionHandler> KEY =
            kotlinx.coroutines.CoroutineExceptionHandler.Key;
}
