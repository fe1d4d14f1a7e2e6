package chat;

/** The line under a message: its text (a time or a status) and whether the status icon shows. */
public final class ChatReceipt {
    public final String label;
    public final boolean showIcon;

    public ChatReceipt(String label, boolean showIcon) {
        this.label = label;
        this.showIcon = showIcon;
    }
}
