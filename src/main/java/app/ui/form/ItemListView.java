/*
 * Vertical, padded list showing one row per field value in its ScreenState. Each updateState
 * applies the updater to the current state and rebuilds every row from the result.
 */
package app.ui.form;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

import conversation.R;
import helpers.ViewHelpers;

public final class ItemListView extends LinearLayout implements views.StatefulView {

    public final int padding;
    public ScreenState state = new ScreenState();

    public ItemListView(Context context) {
        super(context, null, 0, 0);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The same pixel value serves as this view's padding and as every row's margin on all four
        // sides.
        padding = context.getResources().getDimensionPixelOffset(R.dimen.zuia_form_response_padding);
        setPadding(padding, padding, padding, padding);
        setClipChildren(true);
        setOrientation(LinearLayout.VERTICAL);
        ViewHelpers.applyDefaults(0, 7, this, 0.0f);
        // Builds rows for the initial state during construction, replacing the empty default
        // state.
        updateState(StateReducers.INITIAL);
    }

    @Override
    public final void updateState(Function1 updater) {
        this.state = (ScreenState)  updater.invoke(this.state);

        // All children are discarded on each update, so rows keep nothing between updates; a state
        // with three fields yields three fresh rows every call.
        removeAllViews();

        for (FieldValue field : (List<FieldValue>) this.state.state.fields) {
            ItemRowView rowView = new ItemRowView(getContext());
            // StateMapper kind 1 puts this field's name and value into the new row's spec.
            rowView.updateState(new StateMapper(field, 1));
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, padding, padding, padding);
            addView(rowView, params);
        }
    }
}
