package com.freshchat.consumer.sdk.util;

import com.freshchat.consumer.sdk.FreshchatImageLoader;

/**
 * Holds the image loader the app sets; null until then.
 */
public final class ImageLoaderProvider {

    private static FreshchatImageLoader imageLoader;

    private ImageLoaderProvider() {
    }

    public static FreshchatImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setImageLoader(FreshchatImageLoader loader) {
        imageLoader = loader;
    }
}
