package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the owner across suspension of owner.n.
 */
public final class SuspendContinuationN extends ContinuationImpl {
    public final com.google.firebase.messaging.q_2 owner;
    public com.google.firebase.messaging.q_2 spillOwner;
    public int label;
    public Object result;

    public SuspendContinuationN(com.google.firebase.messaging.q_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume so n reads back its spilled owner rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.n(this);
    }
}
