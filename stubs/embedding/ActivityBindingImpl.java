// Stand-in for the Flutter embedding's ActivityPluginBinding under the app's name (a host): the
// activity and its result listeners.
package embedding;

import channel.ResultListener;

import java.util.ArrayList;
import java.util.List;

public final class ActivityBindingImpl {
    public final Object activity;
    public final List<ResultListener> resultListeners = new ArrayList<>();

    public ActivityBindingImpl(Object activity) {
        this.activity = activity;
    }

    public void addResultListener(ResultListener listener) {
        resultListeners.add(listener);
    }
}
