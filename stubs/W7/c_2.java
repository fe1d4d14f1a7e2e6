// Stands in for kotlin-stdlib's ContinuationImpl (kotlin.coroutines.jvm.internal) under a shortened name.
package W7;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
