// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer under a shortened name:
// b completes the future it is bound to.
package W;

import com.google.common.util.concurrent.SettableFuture;

public final class i_2 {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean b(Object value) {
        return future.set(value);
    }
}
