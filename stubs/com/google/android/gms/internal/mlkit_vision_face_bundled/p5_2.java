// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): the detector callback.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class p5_2 {
}
