// Stands in for kotlinx-coroutines' Dispatchers.Main under a shortened name: holds the real one.
package app.async;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final CoroutineContext dispatcher = Dispatchers.getMain();

    private DispatcherHolder() {
    }
}
