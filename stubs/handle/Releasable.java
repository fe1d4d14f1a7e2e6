// Stand-in for kotlinx-coroutines' DisposableHandle under the app's name: extends it.
package handle;

import kotlinx.coroutines.DisposableHandle;

public interface Releasable extends DisposableHandle {
}
