// Stand-in for Firebase Remote Config's ConfigContainer under the app's name (not served).
package configdata;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;
    public final JSONObject personalizationMetadata;

    public ConfigContainer(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
    }
}
