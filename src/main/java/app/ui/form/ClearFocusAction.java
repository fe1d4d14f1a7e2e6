/*
 * Optionally clears focus from the item at position, then updates the item at index through
 * RefreshAction kind 0 and schedules a refresh of that item.
 */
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

        if (clearFocus) {
            // getOrNull yields null for an out-of-range position, so a missing item is skipped
            // instead of throwing.
            FieldView view = CollectionsKt.getOrNull(owner.items, this.position);
            if (view != null) {
                view.clearFocus();
            }
        }
        owner.getClass();
        // Runs owner.updateItem(index, null, count) first, so the lookup below reads owner.items
        // as that call leaves it.
        new RefreshAction(owner, this.index, this.count, 0).invoke();
        FieldView view2 = CollectionsKt.getOrNull(owner.items, this.index);
        if (view2 != null) {
            FormView.scheduleRefresh(view2);
        }
        return Unit.INSTANCE;
    }
}
