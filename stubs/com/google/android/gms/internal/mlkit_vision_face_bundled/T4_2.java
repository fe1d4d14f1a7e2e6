// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): the log event's detector options.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import detection.OptionsBundle;

public final class T4_2 {
    public final OptionsBundle bundle;

    public T4_2(OptionsBundle bundle) {
        this.bundle = bundle;
    }
}
