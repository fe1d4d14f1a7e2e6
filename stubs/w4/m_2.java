// Stand-in for guava's ListenableFuture under a shortened name: extends it.
package w4;

import com.google.common.util.concurrent.ListenableFuture;

public interface m_2<V> extends ListenableFuture<V> {
}
