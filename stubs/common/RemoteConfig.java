// Stand-in for Firebase Remote Config under the app's name (not served): its values.
package common;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    public final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getAll() {
        return values;
    }
}
