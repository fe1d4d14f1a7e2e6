// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): the event logger, its last log times, app id and context.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.HashMap;

import option.Maybe;

public class D7_2 {
    public final HashMap i = new HashMap();
    public Maybe e = new Maybe(null);
    public Object g;

    public D7_2() {
    }

    public D7_2(android.content.Context context, transport.TransportContext transport, B7_2 setup) {
        g = context;
    }
}
