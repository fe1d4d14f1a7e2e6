/*
 * Holds every callback and state slot as a public untyped Object that callers assign directly. The
 * class has no methods, so it enforces neither the slots' types nor that any slot is set.
 */
package com.google.firebase.messaging;

/** The builder of the conversation screen's callbacks (conversation.ChatCallbacks): one slot per field. */
public final class ChatCallbacksBuilder {
    public Object onSend;
    public Object onClose;
    public Object onSendText;
    public Object onAttach;
    public Object settings;
    public Object onCopy;
    public Object onLoadMore;
    public Object onSelectOption;
    public Object onReconnect;
    public Object onFormChange;
    public Object onTypingStarted;
    public Object onVote;
    public Object onOpenSettings;
    public Object onDismissDeniedPermission;
    public Object state;
    public Object onFormSubmit;
    public Object onSeen;
    public Object onTyping;
}
