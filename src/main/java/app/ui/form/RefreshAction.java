/*
 * Defers one call to owner.updateItem(position, null, count) as a Function0 that returns Unit.
 */
package app.ui.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction extends kotlin.jvm.internal.Lambda implements Function0 {

    public final FormView owner;
    public final int position;
    public final int count;
    public final int kind;

    /**
     * All values are fixed at construction, so every invoke repeats the same update; position 2
     * with count 5 always calls updateItem(2, null, 5).
     */
    public RefreshAction(FormView owner, int position, int count, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        int i = this.position;
        FormView owner = this.owner;

        // Both kinds make the same call, updateItem(position, null, count). The kind changes
        // nothing here.
        switch (this.kind) {
            case 0:
                owner.updateItem(i, null, count);
                return Unit.INSTANCE;
            default:
                owner.updateItem(i, null, count);
                return Unit.INSTANCE;
        }
    }
}
