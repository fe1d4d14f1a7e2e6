package com.google.android.gms.internal.measurement;

/** The builder of the list's rendering (rb.k). */
public final class F1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public F1_2(int kind) {
    }
}
