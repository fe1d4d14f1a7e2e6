package app.ui.form;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ClearFocusAction extends kotlin.jvm.internal.Lambda implements Function0 {

    public final boolean clearFocus;
    public final FormView owner;
    public final int position;
    public final int index;
    public final int count;

    public ClearFocusAction(boolean clearFocus, FormView owner, int position, int index, int count) {
        super(0);
        this.clearFocus = clearFocus;
        this.owner = owner;
        this.position = position;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        boolean clearFocus = this.clearFocus;
        FormView owner = this.owner;

        // Focus on the view at position is cleared before the item at index is updated.
        if (clearFocus) {
            Object obj = CollectionsKt.getOrNull(owner.items, this.position);

            FieldView view = (FieldView) obj;
            if (view != null) {
                view.clearFocus();
            }
        }
        int id = FormView.counter;
        owner.getClass();
        // Updates the item at index with count, then schedules a refresh of its view if one is
        // found.
        new RefreshAction(owner, this.index, this.count, 0).invoke();
        Object obj2 = CollectionsKt.getOrNull(owner.items, this.index);
        FieldView view2 = (FieldView) obj2;
        if (view2 != null) {
            FormView.scheduleRefresh(view2);
        }
        return Unit.INSTANCE;
    }
}
