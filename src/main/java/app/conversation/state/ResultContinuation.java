/*
 * Resume frame for ViewModelHolder.fetch. It keeps the label, the resumed value, and a saved
 * result and store. On resume it calls fetch again with a null first argument and this frame.
 */
package app.conversation.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import viewmodel.ViewModelHolder;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public final ViewModelHolder owner;
    public ConversationResult result;
    public ViewModelHolder store;
    public Object value;

    public ResultContinuation(ViewModelHolder viewModelHolder, Continuation continuation) {
        super(continuation);
        this.owner = viewModelHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks a resumed call for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
