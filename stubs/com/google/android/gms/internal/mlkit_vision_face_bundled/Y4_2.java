// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): the face detector options message.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import imaging.ViewModelHolder;

public final class Y4_2 {
    public final ViewModelHolder options;

    public Y4_2(ViewModelHolder options) {
        this.options = options;
    }
}
