/*
 * Rewrites row state so its field spec shows the source field value. Kind 1 takes a RowState, puts
 * its spec in a StateBuilder, replaces it by running kind 0 on it, and builds a new RowState from
 * the builder. Kind 0 returns a new FieldSpec made of the source's name and value.
 */
package app.ui.form;

import holders.StateBuilder;

import kotlin.jvm.functions.Function1;

public final class StateMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final FieldValue source;

    public StateMapper(FieldValue source, int kind) {
        super(1);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    FieldSpec fieldSpec = (FieldSpec) obj;
                    FieldValue fieldValue = this.source;
                    String name = fieldValue.name;
                    // None of the old spec's contents are read; a null argument throws
                    // NullPointerException here.
                    fieldSpec.getClass();
                    return new FieldSpec(name, fieldValue.value);
                }
            default:
                {
                    RowState rowState = (RowState) obj;
                    rowState.getClass();
                    StateBuilder builder = new StateBuilder(25);
                    FieldSpec fieldSpec = (FieldSpec) (builder.value = rowState.spec);
                    builder.value = (FieldSpec) new StateMapper(this.source, 0).invoke(fieldSpec);
                    return new RowState(builder);
                }
        }
    }
}
