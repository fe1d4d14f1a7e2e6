// Stand-in for flutterfire's Crashlytics plug-in (not served): whether collection is on for an app.
package crashlytics;

import firebase.AppInstance;

public class CrashlyticsPlugin {
    public static Boolean readCollectionEnabled(CrashlyticsPlugin self, AppInstance app) {
        return app.isCollectionEnabled();
    }
}
