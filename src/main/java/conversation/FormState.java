package conversation;

import java.util.List;
import java.util.Map;

import app.ui.form.BooleanCallback;
import conversation.adapter.FormAction;
import kotlin.jvm.functions.Function2;

/**
 * What a FormView shows: the form's fields, its submit (the answers), its focus change, a field's
 * change (the answer and the form id), the forms shown so far, the form id, its colours, and
 * whether its answers are being sent or were sent.
 */
public final class FormState {
    public final List fields;
    public final FormAction onSubmit;
    public final BooleanCallback onFocusChanged;
    public final Function2 onFieldChanged;
    public final Map formStates;
    public final String formId;
    public final Integer buttonColor;
    public final Integer focusedColor;
    public final Integer borderColor;
    public final Integer buttonTextColor;
    public final boolean pending;
    public final boolean sent;

    public FormState(List fields, FormAction onSubmit, BooleanCallback onFocusChanged, Function2 onFieldChanged, Map formStates, String formId, Integer buttonColor, Integer focusedColor, Integer borderColor, Integer buttonTextColor, boolean pending, boolean sent) {
        this.fields = fields;
        this.onSubmit = onSubmit;
        this.onFocusChanged = onFocusChanged;
        this.onFieldChanged = onFieldChanged;
        this.formStates = formStates;
        this.formId = formId;
        this.buttonColor = buttonColor;
        this.focusedColor = focusedColor;
        this.borderColor = borderColor;
        this.buttonTextColor = buttonTextColor;
        this.pending = pending;
        this.sent = sent;
    }
}
