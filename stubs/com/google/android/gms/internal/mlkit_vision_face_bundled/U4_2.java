// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): an option enum.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum U4_2 {
    ALL_CLASSIFICATIONS, NO_CLASSIFICATIONS
}
