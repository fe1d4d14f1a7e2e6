package app.ui.form;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ShowErrorAction extends kotlin.jvm.internal.Lambda implements Function0 {

    public final FormField error;
    public final FormView owner;
    public final int position;
    public final int count;

    public ShowErrorAction(FormView owner, int position, FormField error, int count) {
        super(0);
        this.owner = owner;
        this.position = position;
        this.error = error;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int sum = this.count;
        FormView owner = this.owner;
        int i = this.position;
        owner.getClass();
        // Refreshes the item at position before any error is reported.
        new RefreshAction(owner, i, sum, 1).invoke();

        Object item = CollectionsKt.getOrNull(owner.items, i);
        FieldView editText = (FieldView) item;

        if (editText != null) {
            FormView.scheduleRefresh(editText);
        }

        conversation.FormState state = owner.state;
        String errorMessage = state.formId;

        // A non-null error reports nothing. A null error sends a new FormField for this position
        // to onFieldChanged, together with the state's form id.
        if (error == null) {
            FormField emptyError = new FormField(i, "");
            state.onFieldChanged.invoke(emptyError, errorMessage);
        }
        return Unit.INSTANCE;
    }
}
