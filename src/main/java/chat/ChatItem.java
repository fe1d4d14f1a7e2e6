package chat;

/** One row of the message log: a message, a divider, the load-more row or the quick replies. */
public abstract class ChatItem {
}
