// Stand-in for CameraX camera2's Camera2UseCaseConfigFactory (camera-camera2 is not served here).
package camerainternal;

import android.content.Context;

import androidx.camera.core.impl.UseCaseConfigFactory;

public final class UseCaseConfigFactoryImpl implements UseCaseConfigFactory {
    public final Context context;

    public UseCaseConfigFactoryImpl(Context context) {
        this.context = context;
    }
}
