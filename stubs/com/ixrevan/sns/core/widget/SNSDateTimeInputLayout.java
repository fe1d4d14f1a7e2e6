// Plain stand-in for the identity-check SDK's date-and-time field (ClickDispatcher kind 11), whose code is
// not in this app: nothing here makes that kind, and the tap does nothing.
package com.ixrevan.sns.core.widget;

import android.view.View;

public final class SNSDateTimeInputLayout {
    public static void t(SNSDateTimeInputLayout target, View view) {
    }
}
