package app.conversation.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume frame for ClientStorage.readClientId.
 */
public final class ReadClientIdContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public final ClientStorage owner;
    public Object result;

    public ReadClientIdContinuation(ClientStorage clientStorage, Continuation continuation) {
        super(continuation);
        this.owner = clientStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters readClientId with this frame so it continues at the saved label.
        return this.owner.readClientId(this);
    }
}
