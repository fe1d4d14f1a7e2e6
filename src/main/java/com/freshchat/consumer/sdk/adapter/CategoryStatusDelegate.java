/*
 * Supplies counts, view types and status rows for an adapter that lists categories before one
 * optional status row. updateStatus asks the status source for a text, and a null text removes the
 * row.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.service.Status;
import com.freshchat.consumer.sdk.status.StatusSource;

/**
 * The categories first (view type 0), then one status row (view type 1) while the status source
 * has a text for the current status.
 */
public class CategoryStatusDelegate implements StatusDelegate {

    static final int VIEW_TYPE_STATUS = 1;

    private final RecyclerView.Adapter<?> adapter;
    private final CategoryStatusAdapter<?> categoryAdapter;
    private final StatusSource statusSource;
    private CharSequence statusText;

    public CategoryStatusDelegate(@NonNull RecyclerView.Adapter<?> adapter,
                                  @NonNull CategoryStatusAdapter<?> categoryAdapter,
                                  @NonNull StatusSource statusSource) {
        this.adapter = adapter;
        this.categoryAdapter = categoryAdapter;
        this.statusSource = statusSource;
    }

    @Override
    public int getItemCount() {
        // With 5 categories and a status text the count is 6; with a null text it is 5.
        return CategoryStatusAdapter.getParentItemCount(categoryAdapter) + (statusText != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 categories, positions 0 to 4 are type 0 and position 5 is the status row.
        return position < CategoryStatusAdapter.getParentItemCount(categoryAdapter) ? 0 : VIEW_TYPE_STATUS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the status layout as a TextView, so the layout's root must be one.
        return new StatusViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.freshchat_listitem_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StatusViewHolder) holder).statusView.setText(statusText);
    }

    @Override
    public void updateStatus(@NonNull Status status) {
        statusText = statusSource.getStatusText(status);
        // Refreshes the whole adapter, because the row count may grow or shrink by one.
        adapter.notifyDataSetChanged();
    }

    static class StatusViewHolder extends RecyclerView.ViewHolder {

        private final TextView statusView;

        StatusViewHolder(@NonNull TextView itemView) {
            super(itemView);
            statusView = itemView;
        }
    }
}
