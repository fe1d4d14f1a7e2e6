package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A category row's click: hands the position the row was bound at to the adapter's listener.
 */
public class CategoryItemClickListener implements View.OnClickListener {

    private final CategoryAdapter<?> adapter;
    private final int position;

    public CategoryItemClickListener(@NonNull CategoryAdapter<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CategoryAdapter.getListener(adapter).onCategoryClick(view, position);
    }
}
