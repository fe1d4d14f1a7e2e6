// Plain stand-in for the identity-check SDK's date field (ClickDispatcher kind 10), whose code is
// not in this app: nothing here makes that kind, and the tap does nothing.
package com.ixrevan.sns.core.widget;

import android.view.View;

public final class SNSDateInputLayout {
    public static void r(SNSDateInputLayout target, View view) {
    }
}
