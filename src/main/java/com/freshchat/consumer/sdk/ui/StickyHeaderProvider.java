package com.freshchat.consumer.sdk.ui;

import android.view.View;

/**
 * An adapter whose list pins the header of the section on top.
 */
public interface StickyHeaderProvider {
    int getPreviousHeaderPosition(int startPosition);

    int getHeaderLayoutId(int headerPosition);

    void bindSectionHeader(View headerView, int position);

    boolean isHeader(int position);
}
