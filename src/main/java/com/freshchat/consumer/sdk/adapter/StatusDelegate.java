package com.freshchat.consumer.sdk.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.service.Status;

/**
 * Adds status rows to an adapter: it owns the count and view types, and creates and binds every
 * row other than view type 0.
 */
public interface StatusDelegate {

    int getItemCount();

    int getItemViewType(int position);

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    void updateStatus(@NonNull Status status);
}
