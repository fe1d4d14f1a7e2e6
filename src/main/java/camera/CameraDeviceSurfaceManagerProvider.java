package camera;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

import surfacemanager.CameraDeviceSurfaceManagerImpl;

public final class CameraDeviceSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context ctx, Object cameraManager, Set available) throws InitializationException {
        try {
            return new CameraDeviceSurfaceManagerImpl(ctx, cameraManager, available);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
