// Stand-in for kotlin-stdlib's Continuation under the app's name: extends it.
package async;

import kotlin.coroutines.Continuation;

public interface SuspendCallback<T> extends Continuation<T> {
}
