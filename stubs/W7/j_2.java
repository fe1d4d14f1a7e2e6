// Stands in for kotlin-stdlib's SuspendLambda (kotlin.coroutines.jvm.internal, internal to Kotlin code) under a shortened name.
package W7;

import kotlin.coroutines.Continuation;

public abstract class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public j_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
