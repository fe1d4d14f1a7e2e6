// Stand-in for CameraX's Observable.Observer under the app's name: extends it.
package observers;

import androidx.camera.core.impl.Observable;

public interface StateObserver extends Observable.Observer<Object> {
}
