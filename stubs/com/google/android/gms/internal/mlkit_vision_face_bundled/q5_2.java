// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): an option enum.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum q5_2 {
    OPTIONAL_MODULE_FACE_DETECTION_CREATE
}
