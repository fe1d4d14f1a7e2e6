package app.ui.form;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import helpers.ViewHelpers;

public final class ItemListView extends LinearLayout implements views.StatefulView {

    public final int padding;
    public ScreenState state = new ScreenState();

    public ItemListView(Context context) {
        super(context, null, 0, 0);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        padding = context.getResources().getDimensionPixelOffset(2131166233);
        setPadding(padding, padding, padding, padding);
        setClipChildren(true);
        setOrientation(LinearLayout.VERTICAL);
        ViewHelpers.applyDefaults(0, 7, this, 0.0f);
        updateState(StateReducers.INITIAL);
    }

    @Override
    public final void updateState(Function1 updater) {
        // The updater receives the current state and must return a ScreenState. Every row view is
        // then discarded and rebuilt, one per field, with the padding reused as margins.
        this.state = (ScreenState)  updater.invoke(this.state);

        removeAllViews();

        for (FieldValue field : (List<FieldValue>) this.state.state.fields) {
            ItemRowView rowView = new ItemRowView(getContext());
            rowView.updateState(new StateMapper(field, 1));
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            int padding = this.padding;
            params.setMargins(padding, padding, padding, padding);
            Unit unit = Unit.INSTANCE;
            addView(rowView, params);
        }
    }
}
