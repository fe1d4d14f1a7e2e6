// Stand-in for the Facebook SDK's suggested-events FeatureExtractor under a shortened name (the SDK
// is not served here). It has no feature rules: no view gives dense features (c), the text feature
// (e) joins button text, activity and app name, and a predicted result (j) is kept nowhere.
package o2;

import org.json.JSONObject;

public final class a_2 {
    public static float[] c(String appName, JSONObject viewHierarchy) {
        return null;
    }

    public static String e(String buttonText, String activityName, String appName) {
        return (appName + " | " + activityName + ", " + buttonText).toLowerCase();
    }

    public static void j(String predictedEvent, String buttonText, float[] dense) {
    }
}
