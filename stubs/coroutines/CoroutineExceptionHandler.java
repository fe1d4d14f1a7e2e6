// Stands in for kotlinx-coroutines' CoroutineExceptionHandler under a shortened name.
package coroutines;

public interface CoroutineExceptionHandler extends kotlinx.coroutines.CoroutineExceptionHandler {
}
