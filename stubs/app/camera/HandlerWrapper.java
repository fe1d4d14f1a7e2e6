// Stands in for CameraX camera2's handler-backed executor wrapper: holds the Handler.
package app.camera;

import android.os.Handler;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
