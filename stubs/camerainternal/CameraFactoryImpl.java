// Stand-in for CameraX camera2's Camera2CameraFactory (camera-camera2 is not served here).
package camerainternal;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryImpl implements CameraFactory {
    public final Context context;

    public CameraFactoryImpl(Context context, CameraThreadConfig threadConfig, CameraSelector selector) {
        this.context = context;
    }
}
