// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): the detector options.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class L7 {
    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;
    public float f;
}
