package app.ui.form;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;

public final class ActionDispatchListener implements TextView.OnEditorActionListener {
    public final ViewGroup container;
    public final int kind;

    public ActionDispatchListener(ViewGroup container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // Kind 0 handles only action 4, IME_ACTION_SEND, by clicking submit and consuming the
        // event. Other kinds cast the container to the field view and return onInputEditorAction's result.
        switch (kind) {
            case 0:
                if (actionId == 4) {
                    FormView formView = (FormView) container;
                    formView.submitButton.performClick();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            default:
                SNSApplicantDataFieldView fieldView = (SNSApplicantDataFieldView) container;
                return SNSApplicantDataFieldView.onInputEditorAction(fieldView, view, actionId, event);
        }
    }
}
