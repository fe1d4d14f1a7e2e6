/*
 * Lambda with two modes chosen by variant. Variant 0 maps a Message to a ConversationUpdateEvent
 * tagged with the snapshot's conversationId. Any other variant acts as a buildList body: it picks
 * a message from the snapshot's auth state and adds up to two events to the ListBuilder, reusing
 * variant 0 for the message.
 */
package app.conversation.state;

import app.conversation.AuthState;
import app.conversation.ConversationUpdateEvent;
import app.conversation.ErrorState;
import app.conversation.MessageReceivedEvent;
import app.conversation.Success;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zendesk.conversationkit.android.model.Conversation;
import zendesk.conversationkit.android.model.Message;

public final class MessageMapper extends Lambda implements Function1 {
    public final int variant;
    public final ConversationSnapshot snapshot;

    public MessageMapper(ConversationSnapshot conversationSnapshot, int variant) {
        super(1);
        this.variant = variant;
        this.snapshot = conversationSnapshot;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Message it = (Message) obj;
                return new ConversationUpdateEvent(this.snapshot.conversationId, it);
            default:
                ListBuilder buildList = (ListBuilder) obj;
                ConversationSnapshot conversationSnapshot = this.snapshot;
                AuthState authState = conversationSnapshot.authState;
                Message message;
                if (authState instanceof Success) {
                    message = (Message) ((Success) authState).value;
                } else {
                    // Any auth state that is neither Success nor ErrorState, null included, throws
                    // NoWhenBranchMatchedException.
                    if (!(authState instanceof ErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // On ErrorState the snapshot's own message is used instead, and that message
                    // may be null.
                    message = conversationSnapshot.message;
                }
                MessageMapper messageMapper = new MessageMapper(conversationSnapshot, 0);
                if (message != null) {
                    buildList.items.add(messageMapper.invoke(message));
                }
                Conversation conversation = conversationSnapshot.conversation;
                // The order is fixed: the update event comes before MessageReceivedEvent. A
                // snapshot with both yields a two-item list, and a snapshot with neither yields an
                // empty list.
                if (conversation != null) {
                    buildList.items.add(new MessageReceivedEvent(conversation));
                }
                return Unit.INSTANCE;
        }
    }
}
