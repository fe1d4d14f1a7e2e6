// Stand-in for a protobuf-lite message of a library (its library is unknown): its builder.
package proto;

public final class ConversationBuilder {
    public int presenceBits;
    public boolean marked;

    public Conversation build() {
        Conversation conversation = new Conversation();
        conversation.presenceBits = presenceBits;
        conversation.marked = marked;
        return conversation;
    }
}
