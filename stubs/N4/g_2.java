// Stand-in for firebase-common's FirebaseApp.initializeApp under a shortened name: hands on to it.
package N4;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import firebase.AppInstance;

public final class g_2 {
    public static AppInstance i(j_2 options, Context context, String name) {
        return new AppInstance(FirebaseApp.initializeApp(context, options.real, name));
    }
}
