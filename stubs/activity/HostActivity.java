// Stand-in for the host's activity base (Flutter's activity with its engine, and the activity-result
// registry that plug-ins register with): onCreate makes the engine and lets the app configure it,
// onDestroy detaches its plug-ins; a result the host hands over reaches the callback registered
// under its request code.
package activity;

import android.app.Activity;
import android.os.Bundle;
import callbacks.ResultCallback;
import host.FlutterEngine;
import java.util.ArrayList;
import java.util.List;

public class HostActivity extends Activity {
    public FlutterEngine engine;
    private final List<ResultCallback> resultCallbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine();
        configureFlutterEngine(engine);
    }

    public void configureFlutterEngine(FlutterEngine engine) {
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }

    /** Returns the request code under which the callback gets its results. */
    public int registerForActivityResult(ResultCallback callback) {
        resultCallbacks.add(callback);
        return resultCallbacks.size() - 1;
    }

    public void dispatchResult(int requestCode, Object result) {
        resultCallbacks.get(requestCode).onResult(result);
    }
}
