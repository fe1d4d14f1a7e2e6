// Stand-in for CameraX camera2's Camera2DeviceSurfaceManager (camera-camera2 is not served here):
// reads each available camera's characteristics, and a camera the device can't give fails.
package surfacemanager;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraDeviceSurfaceManagerImpl implements CameraDeviceSurfaceManager {
    public CameraDeviceSurfaceManagerImpl(Context context, Object cameraManager, Set available)
            throws CameraUnavailableException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        for (Object id : available) {
            try {
                manager.getCameraCharacteristics((String) id);
            } catch (CameraAccessException | IllegalArgumentException e) {
                throw new CameraUnavailableException(e);
            }
        }
    }
}
