package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A field of the applicant's data; onInputEditorAction handles its input's IME action. */
public class SNSApplicantDataFieldView extends LinearLayout {
    public SNSApplicantDataFieldView(Context context) {
        super(context);
    }

    /** Done leaves the field (it loses the focus); the editor's own handling still runs. */
    public static boolean onInputEditorAction(SNSApplicantDataFieldView view, TextView input, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            input.clearFocus();
        }
        return false;
    }
}
