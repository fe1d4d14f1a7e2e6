// Stand-in for a protobuf-lite message of a library (its library is unknown): a list of messages, its flags and the index marking starts from.
package proto;

import java.util.List;

public final class LoadConversationContinuation {
    public List conversations;
    public int flags;
    public int markFromIndex;
}
