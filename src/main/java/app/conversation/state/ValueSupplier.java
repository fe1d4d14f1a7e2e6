/*
 * Zero-argument lambda that turns a ValueResponse's result into an event chosen by variant.
 * Variant 0 wraps a Success value, cast to String, in an AgentTypingEvent; any other variant wraps
 * an ErrorState's error in a TransportEvent.
 */
package app.conversation.state;

import app.conversation.AgentTypingEvent;
import app.conversation.ErrorState;
import app.conversation.Success;
import app.conversation.TransportEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier extends Lambda implements Function0 {
    public final ValueResponse response;
    public final int variant;

    public ValueSupplier(ValueResponse valueResponse, int variant) {
        super(0);
        this.variant = variant;
        this.response = valueResponse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The casts throw ClassCastException when the result does not match the variant.
                return new AgentTypingEvent((String) ((Success) this.response.result).value);
            default:
                return new TransportEvent(((ErrorState) this.response.result).error);
        }
    }
}
