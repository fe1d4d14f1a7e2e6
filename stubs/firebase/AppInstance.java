// Stand-in for firebase-common's FirebaseApp under the app's name: holds the real app.
package firebase;

import com.google.firebase.FirebaseApp;

public final class AppInstance {
    public final FirebaseApp real;

    public AppInstance(FirebaseApp real) {
        this.real = real;
    }
}
