// Stand-in for CameraX's androidx.camera.core.impl.CameraDeviceSurfaceManager (camera-core is not
// served here).
package androidx.camera.core.impl;

import android.content.Context;

import androidx.camera.core.InitializationException;

import java.util.Set;

public interface CameraDeviceSurfaceManager {
    interface Provider {
        CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set available)
                throws InitializationException;
    }
}
