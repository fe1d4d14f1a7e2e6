package conversation;

/**
 * What ConversationEventMapper's default kind makes of a text: the text, the screen's runner and a
 * kind. Nothing in the project reads it further.
 */
public final class ConversationLinkHandler {
    public final String text;
    public final PermissionRequester owner;
    public final int kind;

    public ConversationLinkHandler(String text, PermissionRequester owner, int kind) {
        this.text = text;
        this.owner = owner;
        this.kind = kind;
    }
}
