package com.freshchat.consumer.sdk;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Loads a remote image into a view; the app hands one to ImageLoaderProvider.
 */
public interface FreshchatImageLoader {
    void load(@NonNull FreshchatImageLoaderRequest request, @NonNull ImageView imageView);
}
