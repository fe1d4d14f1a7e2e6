// Stand-in for flutterfire's Remote Config plug-in (not served): a config's properties and its
// parameters as maps.
package remoteconfigplugin;

import java.util.HashMap;
import java.util.Map;

import common.RemoteConfig;

public class RemoteConfigPlugin {
    public static HashMap<String, Object> configProperties(RemoteConfig config) {
        return new HashMap<>();
    }

    public static HashMap<String, Object> parametersToMap(Map<String, Object> parameters) {
        return new HashMap<>(parameters);
    }
}
