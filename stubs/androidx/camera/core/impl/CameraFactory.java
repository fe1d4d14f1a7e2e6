// Stand-in for CameraX's androidx.camera.core.impl.CameraFactory (camera-core is not served here).
package androidx.camera.core.impl;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;

public interface CameraFactory {
    interface Provider {
        CameraFactory newInstance(Context context, CameraThreadConfig threadConfig, CameraSelector selector)
                throws InitializationException;
    }
}
