// Plain stand-in for the identity-check SDK's liveness screen (ClickDispatcher kind 17), whose code is
// not in this app: nothing here makes that kind, and the tap does nothing.
package com.ixrevan.sns.prooface.presentation;

import android.view.View;

public final class SNSLiveness3dFaceFragment {
    public static void a(SNSLiveness3dFaceFragment target, View view) {
    }
}
