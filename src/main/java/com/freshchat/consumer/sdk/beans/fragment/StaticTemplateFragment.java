package com.freshchat.consumer.sdk.beans.fragment;

/**
 * A fixed suggestion of a bot message, such as an FAQ the bot offers.
 */
public class StaticTemplateFragment extends MessageFragment {

    private final String label;

    public StaticTemplateFragment(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
