// Stands in for kotlinx-coroutines' DisposableHandle under a shortened name.
package coroutines;

public interface Disposable extends kotlinx.coroutines.DisposableHandle {
}
