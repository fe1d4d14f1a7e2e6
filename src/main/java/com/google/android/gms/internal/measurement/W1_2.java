package com.google.android.gms.internal.measurement;

/** The builder of a button's rendering: its action (b) and state (c). */
public final class W1_2 {
    public Object b;
    public Object c;
}
