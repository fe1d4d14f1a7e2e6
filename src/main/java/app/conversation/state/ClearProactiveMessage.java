/*
 * Action carrying one proactive message id, with value semantics: equals, hashCode and toString
 * depend only on that int.
 */
package app.conversation.state;

import com.google.crypto.tink.shaded.protobuf.StringFormatter;

public final class ClearProactiveMessage extends Action {
    public final int proactiveMessageId;

    public ClearProactiveMessage(int proactiveMessageId) {
        this.proactiveMessageId = proactiveMessageId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ClearProactiveMessage can be equal, and then only when it has the same id.
        if (!(obj instanceof ClearProactiveMessage)) {
            return false;
        }
        return this.proactiveMessageId == ((ClearProactiveMessage) obj).proactiveMessageId;
    }

    public final int hashCode() {
        // Integer.hashCode returns the id itself, so id 7 hashes to 7.
        return Integer.hashCode(this.proactiveMessageId);
    }

    public final String toString() {
        return StringFormatter.format(new StringBuilder("ClearProactiveMessage(proactiveMessageId="), this.proactiveMessageId, ')');
    }
}
