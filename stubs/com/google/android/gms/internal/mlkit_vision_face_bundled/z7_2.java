// Stand-in for ML Kit face detection's logger options under a shortened name (not served): a type.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class z7_2 {
}
