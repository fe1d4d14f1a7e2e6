package com.freshchat.consumer.sdk.beans;

/**
 * An FAQ category as the category list shows it.
 */
public interface ICategory {
    String getTitle();

    /** The icon's URL, or null or empty for none. */
    String getIconUrl();
}
