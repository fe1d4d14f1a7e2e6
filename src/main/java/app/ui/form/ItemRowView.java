/*
 * A vertical row of two TextViews. updateState replaces its RowState through the given function,
 * then shows the new spec's name and value.
 */
package app.ui.form;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/** One answered field: its name over its value. */
public final class ItemRowView extends LinearLayout implements views.StatefulView {
    public final TextView nameView;
    public final TextView valueView;
    public RowState state = new RowState();

    public ItemRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        valueView = new TextView(context);
        addView(nameView);
        addView(valueView);
    }

    @Override
    public void updateState(Function1 updater) {
        // The updater must return a RowState, or the cast throws. Both views are set again on
        // every call.
        state = (RowState) updater.invoke(state);
        nameView.setText(state.spec.name);
        valueView.setText(state.spec.value);
    }
}
