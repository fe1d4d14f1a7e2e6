// Plain stand-in for the handlers of the identity-check SDK's video camera screen (ClickDispatcher
// kind 8, DialogCancelListener kind 1), whose code is not in this app: nothing here makes those
// kinds, and each does nothing.
package com.ixrevan.sns.camera.video.presentation;

import android.content.DialogInterface;
import android.view.View;

public final class a_2 {
    public static void a(a_2 target, View view) {
    }

    public static void a(a_2 target, DialogInterface dialog) {
    }
}
