// Stand-in for CameraX's Futures (camera-core is not served): hands on to guava's Futures.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public final class Futures {
    public static <V> ListenableFuture<List<V>> successfulAsList(Collection<? extends ListenableFuture<? extends V>> futures) {
        return com.google.common.util.concurrent.Futures.successfulAsList(futures);
    }

    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
        return com.google.common.util.concurrent.Futures.nonCancellationPropagating(future);
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, new com.google.common.util.concurrent.FutureCallback<V>() {
            @Override
            public void onSuccess(V result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        }, executor);
    }
}
