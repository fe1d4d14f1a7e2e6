package tasks;

import conversation.PermissionRequester;

/**
 * What ConversationEventMapper's kind 1 makes of a text: a kind, the text and the screen's runner.
 * Nothing in the project reads it further.
 */
public final class RequestTask {
    public final int kind;
    public final String text;
    public final PermissionRequester owner;

    public RequestTask(int kind, String text, PermissionRequester owner) {
        this.kind = kind;
        this.text = text;
        this.owner = owner;
    }
}
