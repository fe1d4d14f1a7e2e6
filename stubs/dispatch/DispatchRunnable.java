// Stand-in for CameraX's observer notification under the app's name (camera-core is not served):
// hands the state to the observer.
package dispatch;

import androidx.camera.core.impl.Observable;

import states.StateValue;

public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final Observable.Observer<Object> observer;
    private final StateValue state;

    @SuppressWarnings("unchecked")
    public DispatchRunnable(int kind, Observable.Observer<?> observer, StateValue state) {
        this.kind = kind;
        this.observer = (Observable.Observer<Object>) observer;
        this.state = state;
    }

    @Override
    public void run() {
        observer.onNewData(state);
    }
}
