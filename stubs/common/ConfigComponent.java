// Stand-in for Firebase Remote Config's component under the app's name (not served): the default config.
package common;

public class ConfigComponent {
    private final RemoteConfig defaultConfig;

    public ConfigComponent(RemoteConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
