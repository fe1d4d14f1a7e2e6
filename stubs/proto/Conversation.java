// Stand-in for a protobuf-lite message of a library (its library is unknown): a message with its presence bits.
package proto;

public final class Conversation {
    public int presenceBits;
    public boolean marked;

    public static ConversationBuilder toBuilder(Conversation conversation) {
        ConversationBuilder builder = new ConversationBuilder();
        builder.presenceBits = conversation.presenceBits;
        builder.marked = conversation.marked;
        return builder;
    }

    public boolean isValid() {
        return true;
    }
}
