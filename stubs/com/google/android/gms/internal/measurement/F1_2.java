// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): a log event builder.
package com.google.android.gms.internal.measurement;

public final class F1_2 {
    public Object c;
    public Object d;
}
