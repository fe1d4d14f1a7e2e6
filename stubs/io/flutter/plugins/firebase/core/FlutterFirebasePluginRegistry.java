// Stand-in for flutterfire core's plug-in registry (not served): the constants of the registered
// plug-ins for an app; no plug-in registers constants here.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import firebase.AppInstance;

public final class FlutterFirebasePluginRegistry {
    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        return Tasks.forResult(new HashMap<>());
    }
}
