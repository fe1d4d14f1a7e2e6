// Plain stand-in for the click handler of the identity-check SDK's the intro screen (ClickDispatcher kind
// 14), whose code is not in this app: nothing here makes that kind, and the tap does nothing.
package com.ixrevan.sns.presentation.screen.intro;

import android.view.View;

public final class a_2 {
    public static void a(a_2 target, View view) {
    }
}
