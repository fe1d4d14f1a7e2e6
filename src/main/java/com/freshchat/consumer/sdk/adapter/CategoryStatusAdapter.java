/*
 * Adds status rows on top of the category adapter through a CategoryStatusDelegate, which decides
 * the item count, the view types and how status rows are created and bound. View type 0 and
 * CategoryViewHolder instances go to the parent class; everything else goes to the delegate. The
 * delegate can read the plain category count through getParentItemCount.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.service.Status;
import com.freshchat.consumer.sdk.status.StatusSource;

import java.util.List;

public class CategoryStatusAdapter<T extends ICategory> extends CategoryAdapter<T> {

    private final StatusDelegate delegate;

    public CategoryStatusAdapter(@NonNull Context context, @NonNull List<T> items, boolean gridMode,
                                 @NonNull CategoryClickListener listener, @NonNull StatusSource statusSource) {
        super(context, items, gridMode, listener);
        this.delegate = new CategoryStatusDelegate(this, this, statusSource);
    }

    /**
     * Returns the parent adapter's category count, not the delegate's total, since
     * super.getItemCount is only callable from inside this class.
     */
    public static int getParentItemCount(CategoryStatusAdapter<?> adapter) {
        return adapter.superGetItemCount();
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class, not view type, so any CategoryViewHolder is bound as
        // a category row.
        if (holder instanceof CategoryViewHolder) {
            super.onBindViewHolder(holder, position);
        } else {
            delegate.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 is a plain category row; every other type comes from the status delegate
        if (viewType == 0) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            return delegate.onCreateViewHolder(parent, viewType);
        }
    }

    public void updateStatus(@NonNull Status status) {
        // Hands the new status to the delegate, which manages the status rows.
        delegate.updateStatus(status);
    }

    private int superGetItemCount() {
        return super.getItemCount();
    }

}
