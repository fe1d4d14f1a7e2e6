// Stand-in under a shortened library name: the list's rendering builder (rb.k), and ML Kit face detection's log event builder for TaggedHolder (mlkit face detection is not served).
package com.google.android.gms.internal.measurement;

public final class F1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public F1_2() {
    }

    public F1_2(int kind) {
    }
}
