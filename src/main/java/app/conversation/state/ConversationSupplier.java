/*
 * Zero-argument lambda that turns a ConversationResponse's result into an event chosen by variant.
 * Variant 0 wraps a Success value, as a Conversation, in a MessageEvent; any other variant wraps
 * an ErrorState's error in a ParticipantEvent.
 */
package app.conversation.state;

import app.conversation.ErrorState;
import app.conversation.MessageEvent;
import app.conversation.ParticipantEvent;
import app.conversation.Success;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import zendesk.conversationkit.android.model.Conversation;

public final class ConversationSupplier extends Lambda implements Function0 {
    public final int variant;
    public final ConversationResponse response;

    public ConversationSupplier(ConversationResponse conversationResponse, int variant) {
        super(0);
        this.variant = variant;
        this.response = conversationResponse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The casts throw ClassCastException if the result does not match the variant, so
                // pick the variant from the result's actual type.
                return new MessageEvent((Conversation) ((Success) this.response.result).value);
            default:
                return new ParticipantEvent(((ErrorState) this.response.result).error);
        }
    }
}
