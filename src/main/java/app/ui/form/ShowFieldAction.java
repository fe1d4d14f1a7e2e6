package app.ui.form;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ShowFieldAction extends kotlin.jvm.internal.Lambda implements Function0 {

    public final FormField answer;
    public final FormView owner;
    public final int position;
    public final int count;

    public ShowFieldAction(FormView owner, int position, FormField answer, int count) {
        super(0);
        this.owner = owner;
        this.position = position;
        this.answer = answer;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        FormView owner = this.owner;
        int i = this.position;
        owner.getClass();
        // Refreshes the item at position before any answer is reported.
        new RefreshAction(owner, i, count, 1).invoke();

        FieldView item = CollectionsKt.getOrNull(owner.items, i);

        if (item != null) {
            FormView.scheduleRefresh(item);
        }

        conversation.FormState state = owner.state;
        String formId = state.formId;

        // A kept answer reports nothing. Without one, a new empty FormField for this position goes
        // to onFieldChanged, together with the state's form id.
        if (answer == null) {
            FormField emptyAnswer = new FormField(i, "");
            state.onFieldChanged.invoke(emptyAnswer, formId);
        }
        return Unit.INSTANCE;
    }
}
