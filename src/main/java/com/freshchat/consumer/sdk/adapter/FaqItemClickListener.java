package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment;

/**
 * A bot FAQ row's click: hands the row's faq and the adapter's title to the adapter's listener.
 */
public class FaqItemClickListener implements View.OnClickListener {

    private final BotFaqAdapter adapter;
    private final StaticTemplateFragment faq;

    public FaqItemClickListener(@NonNull BotFaqAdapter adapter, @NonNull StaticTemplateFragment faq) {
        this.adapter = adapter;
        this.faq = faq;
    }

    @Override
    public void onClick(View view) {
        BotFaqAdapter.getListener(adapter).onItemClick(view, faq, BotFaqAdapter.getTitle(adapter));
    }
}
