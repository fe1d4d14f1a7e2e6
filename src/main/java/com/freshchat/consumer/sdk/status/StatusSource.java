package com.freshchat.consumer.sdk.status;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.service.Status;

/**
 * Tells what a list shows under its items for a status.
 */
public interface StatusSource {
    /** The text of the status row, or null for no row. */
    @Nullable
    CharSequence getStatusText(@NonNull Status status);
}
