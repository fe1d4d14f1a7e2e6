package app.ui.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction extends kotlin.jvm.internal.Lambda implements Function0 {

    public final FormView owner;
    public final int position;
    public final int offset;
    public final int kind;

    public RefreshAction(FormView owner, int position, int offset, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        int sum = this.offset;
        int i = this.position;
        FormView owner = this.owner;

        // Both kinds make the same call, updateItem(position, null, offset). The kind changes
        // nothing here.
        switch (this.kind) {
            case 0:
                int id = FormView.counter;
                owner.updateItem(i, null, sum);
                return Unit.INSTANCE;
            default:
                int idx = FormView.counter;
                owner.updateItem(i, null, sum);
                return Unit.INSTANCE;
        }
    }
}
