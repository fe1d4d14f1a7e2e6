package app.ui.form;

import holders.StateBuilder;

/** An ItemRowView's state, built from a StateBuilder's value. */
public final class RowState {
    public final FieldSpec spec;

    public RowState(StateBuilder builder) {
        this.spec = (FieldSpec) builder.value;
    }

    public RowState() {
        this.spec = new FieldSpec();
    }
}
