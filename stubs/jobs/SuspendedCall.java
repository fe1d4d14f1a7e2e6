// Stand-in for kotlinx-coroutines' CancellableContinuation under the app's name: extends it.
package jobs;

import kotlinx.coroutines.CancellableContinuation;

public interface SuspendedCall<T> extends CancellableContinuation<T> {
}
