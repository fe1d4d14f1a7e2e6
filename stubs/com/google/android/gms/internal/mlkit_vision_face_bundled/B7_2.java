// Stand-in for ML Kit face detection's transport setup under a shortened name (not served): its
// context and options.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

public final class B7_2 {
    public final Context context;
    public final z7_2 options;

    public B7_2(Context context, z7_2 options) {
        this.context = context;
        this.options = options;
    }
}
