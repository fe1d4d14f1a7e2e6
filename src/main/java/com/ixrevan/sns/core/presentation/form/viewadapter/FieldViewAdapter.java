package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.View;

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import org.jetbrains.annotations.NotNull;

/**
 * Fills one form field's view from its item and reports the view's edits.
 */
public abstract class FieldViewAdapter<I extends FormItem, V extends View> {
    private final V view;

    public FieldViewAdapter(@NotNull V view) {
        this.view = view;
    }

    @NotNull
    public final V getView() {
        return this.view;
    }

    public abstract void bind(@NotNull V view, @NotNull I item, int position);
}
