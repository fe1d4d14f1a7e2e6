// Stand-in for CameraX's androidx.camera.core.impl.UseCaseConfigFactory (camera-core is not served
// here).
package androidx.camera.core.impl;

import android.content.Context;

public interface UseCaseConfigFactory {
    interface Provider {
        UseCaseConfigFactory newInstance(Context context);
    }
}
