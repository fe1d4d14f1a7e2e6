// Stand-in for Firebase Messaging's service under a shortened name (not served): handleIntent takes
// a message intent.
package com.google.firebase.messaging;

import android.content.Intent;

public class f_2 {
    public void handleIntent(Intent intent) {
    }
}
