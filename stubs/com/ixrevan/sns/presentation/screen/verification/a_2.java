// Plain stand-in for a cancel handler of the identity-check SDK's verification screen
// (DialogCancelListener kind 3), whose code is not in this app: nothing here makes that kind,
// and it does nothing.
package com.ixrevan.sns.presentation.screen.verification;

import android.content.DialogInterface;

public final class a_2 {
    public static void a(a_2 target, DialogInterface dialog) {
    }
}
