// Plain stand-in for the click handler of the identity-check SDK's the document camera screen (ClickDispatcher kind
// 7), whose code is not in this app: nothing here makes that kind, and the tap does nothing.
package com.ixrevan.sns.camera.photo.presentation.document;

import android.view.View;

public final class a_2 {
    public static void a(a_2 target, View view) {
    }
}
