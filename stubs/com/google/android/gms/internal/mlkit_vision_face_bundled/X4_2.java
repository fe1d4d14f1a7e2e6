// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): an option enum.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum X4_2 {
    ACCURATE, FAST
}
