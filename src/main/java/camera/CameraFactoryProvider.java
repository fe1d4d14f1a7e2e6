package camera;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

import camerainternal.CameraFactoryImpl;

public final class CameraFactoryProvider implements CameraFactory.Provider {
    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig threadConfig, CameraSelector selector) throws InitializationException {
        return new CameraFactoryImpl(context, threadConfig, selector);
    }
}
