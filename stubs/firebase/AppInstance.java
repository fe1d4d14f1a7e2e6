// Stand-in for firebase-common's FirebaseApp under the app's name: holds the real app and hands on to it.
package firebase;

import com.google.firebase.FirebaseApp;

public final class AppInstance {
    public final FirebaseApp real;
    public final String name;
    public final Object options;

    public AppInstance(FirebaseApp real) {
        this.real = real;
        this.name = real.getName();
        this.options = real.getOptions();
    }

    public static AppInstance getDefault() {
        return new AppInstance(FirebaseApp.getInstance());
    }

    // The real app throws once it is deleted.
    public void ensureActive() {
        real.getName();
    }

    public Boolean isCollectionEnabled() {
        return real.isDataCollectionDefaultEnabled();
    }

    public Object getComponent(Class<?> type) {
        return real.get(type);
    }
}
