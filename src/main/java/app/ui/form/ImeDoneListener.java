/*
 * Runs onDone when the keyboard's Next action arrives and the form is valid.
 */
package app.ui.form;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final FormView form;
    public final Function0 onDone;


    /**
     * The parameter accepts only a ShowFieldAction, though the field holds it as a plain
     * Function0.
     */
    public ImeDoneListener(FormView form, ShowFieldAction onDone) {
        this.form = form;
        this.onDone = onDone;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves the default editor handling in place, even after onDone runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // An invalid form makes Next do nothing here.
            if (form.isValid()) {
                onDone.invoke();
            }
        }
        return false;
    }
}
