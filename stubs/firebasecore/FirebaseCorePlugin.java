// Stand-in for flutterfire core's FlutterFirebaseCorePlugin (a Flutter plug-in, not served) under the
// app's name, also named n7.d_2 in the code: its application context (a) and the auth domains of
// the apps it has initialised, by app name (cachedApps).
package firebasecore;

import android.content.Context;

import java.util.HashMap;

public class FirebaseCorePlugin {
    public static final HashMap<String, String> cachedApps = new HashMap<>();

    public Context a;

    public static OptionsMessage toOptionsMessage(Object options) {
        return new OptionsMessage(options);
    }
}
