// Plain stand-in for the identity-check SDK's questionnaire screen (ClickDispatcher kind 16), whose code is
// not in this app: nothing here makes that kind, and the tap does nothing.
package com.ixrevan.sns.presentation.screen.questionnary;

import android.view.View;

public final class SNSQuestionnaireFragment {
    public static void a(SNSQuestionnaireFragment target, View view) {
    }
}
