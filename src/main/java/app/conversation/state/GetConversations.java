/*
 * Action asking for conversations from an int offset; equals, hashCode and toString use only that
 * offset.
 */
package app.conversation.state;

import com.google.crypto.tink.shaded.protobuf.StringFormatter;

public final class GetConversations extends Action {
    public final int offset;

    public GetConversations(int offset) {
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetConversations)) {
            return false;
        }
        // Two requests are equal only when both are GetConversations with the same offset, such as
        // 20 and 20.
        return this.offset == ((GetConversations) obj).offset;
    }

    public final int hashCode() {
        return Integer.hashCode(this.offset);
    }

    public final String toString() {
        return StringFormatter.format(new StringBuilder("GetConversations(offset="), this.offset, ')');
    }
}
