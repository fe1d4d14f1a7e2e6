/*
 * Action carrying the id of one proactive message to get, with value semantics over that single
 * int.
 */
package app.conversation.state;

import com.google.crypto.tink.shaded.protobuf.StringFormatter;

public final class GetProactiveMessage extends Action {
    public final int proactiveMessageId;

    public GetProactiveMessage(int proactiveMessageId) {
        this.proactiveMessageId = proactiveMessageId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetProactiveMessage)) {
            return false;
        }
        // Equal only to another GetProactiveMessage with the same id; a ClearProactiveMessage with
        // the same id is never equal.
        return this.proactiveMessageId == ((GetProactiveMessage) obj).proactiveMessageId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.proactiveMessageId);
    }

    public final String toString() {
        return StringFormatter.format(new StringBuilder("GetProactiveMessage(proactiveMessageId="), this.proactiveMessageId, ')');
    }
}
