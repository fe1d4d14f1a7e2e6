/*
 * Continuation frame for the static i0_2.a. Its fields hold a Serializable and an Iterator across
 * suspension, and on resume it calls i0_2.a with two nulls and this frame.
 */
package app.coroutines;

import F0.i0_2;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationIter extends ContinuationImpl {

    public Serializable spillIterable;
    public Iterator spillIterator;
    public int label;
    public Object result;

    public SuspendContinuationIter(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return i0_2.a(null, null, this);
    }
}
