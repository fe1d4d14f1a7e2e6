// Stands in for kotlin-stdlib's SuspendLambda (kotlin.coroutines.jvm.internal) under a shortened name.
package lambdas;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
