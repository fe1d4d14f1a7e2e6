// Stands in for kotlin-stdlib's ContinuationImpl (kotlin.coroutines.jvm.internal) under a shortened name.
package continuations;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
