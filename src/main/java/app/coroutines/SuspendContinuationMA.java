package app.coroutines;

import F0.T_2;
import F0.m_2;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps a T_2, three untyped values and an ObjectRef across suspension of m_2.a.
 */
public final class SuspendContinuationMA extends ContinuationImpl {
    public final m_2 owner;
    public T_2 spillOwner;
    public Object spillA;
    public Object spillB;
    public Object spillC;

    public ObjectRef spillD;
    public int label;
    public Object result;

    public SuspendContinuationMA(m_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit tells a that this is a resume, so it restores its locals from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
