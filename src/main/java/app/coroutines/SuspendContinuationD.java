package app.coroutines;

import F0.T_2;

import java.io.Serializable;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps T_2.d's locals, including an ObjectRef source and a Serializable, across suspension.
 */
public final class SuspendContinuationD extends ContinuationImpl {
    public final T_2 owner;
    public boolean spillFlag;
    public ObjectRef spillSource;
    public Object spillA;
    public Object spillB;
    public Serializable spillSerial;
    public int spillInt;
    public int label;
    public Object result;

    public SuspendContinuationD(T_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit signals a resume to T_2.d, which then reads its state back from these
        // fields.
        this.label |= Integer.MIN_VALUE;
        return T_2.d(this.owner, false, this);
    }
}
