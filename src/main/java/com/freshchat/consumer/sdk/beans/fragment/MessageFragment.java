package com.freshchat.consumer.sdk.beans.fragment;

/**
 * One part of a chat message (a card, a button, a text); the adapters hold lists of them.
 */
public class MessageFragment {
}
