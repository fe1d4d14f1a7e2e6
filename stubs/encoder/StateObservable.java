// Stand-in for CameraX's StateObservable under the app's name (camera-core is not served): its
// observers with their executors and the current state.
package encoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import states.StateValue;

public class StateObservable {
    public final Map<Object, Executor> observers = new HashMap<>();
    public StateValue currentState;

    public void addObserver(Object observer, Executor executor) {
        observers.put(observer, executor);
    }
}
