package com.ixrevan.sns.core.presentation.form;

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FormActionListener {
    void onItemCleared(@NotNull FormItem formItem);

    void onItemClicked(@NotNull FormItem formItem);

    void onItemError(@NotNull FormItem formItem, @NotNull String str);

    void onItemListChanged(@NotNull FormItem formItem, List<String> list);

    /**
     * Has a default no-op body, so implementers may skip it.
     */
    default void onItemStateChanged(@NotNull FormItem item, boolean isValid, boolean isVisible) {
    }

    void onItemTextChanged(@NotNull FormItem formItem, @NotNull String str);

    /**
     * The value may be null; only the item is marked non-null.
     */
    void onItemValueChanged(@NotNull FormItem formItem, String str);
}
