package chat;

/** One row of the message log: a message, a divider, the load-more row or the quick replies. */
public abstract class ChatItem {
    /** A key that stays the same while the row stands for the same thing. */
    public final String id;

    protected ChatItem(String id) {
        this.id = id;
    }
}
