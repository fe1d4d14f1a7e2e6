/*
 * Callbacks that form field views use to report user actions and changes on a FormItem to whoever
 * owns the form.
 */
package com.ixrevan.sns.core.presentation.form;

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FormActionListener {
    void onItemCleared(@NotNull FormItem item);

    void onItemClicked(@NotNull FormItem item);

    void onItemError(@NotNull FormItem item, @NotNull String error);

    /**
     * The list and value in the next callbacks are not marked non-null, so implementations must
     * accept null.
     */
    void onItemListChanged(@NotNull FormItem item, List<String> items);

    /**
     * Default does nothing, so implementers only override this when they care about validity or
     * visibility changes.
     */
    default void onItemStateChanged(@NotNull FormItem item, boolean isValid, boolean isVisible) {
    }

    void onItemTextChanged(@NotNull FormItem item, @NotNull String text);

    void onItemValueChanged(@NotNull FormItem item, String value);
}
