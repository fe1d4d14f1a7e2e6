// Plain stand-in for the click handler of the identity-check SDK's a base screen (ClickDispatcher kind
// 9), whose code is not in this app: nothing here makes that kind, and the tap does nothing.
package com.ixrevan.sns.core.presentation;

import android.view.View;

public final class b_2 {
    public static void a(b_2 target, View view) {
    }
}
