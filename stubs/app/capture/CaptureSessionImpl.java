// Stands in for CameraX camera2's SynchronizedCaptureSessionBaseImpl: a session listed in its
// repository, released on failure.
package app.capture;

import app.sessions.ViewModelHolder;

public class CaptureSessionImpl implements CaptureSession {
    public final ViewModelHolder repository;
    public boolean released;

    public CaptureSessionImpl(ViewModelHolder repository) {
        this.repository = repository;
    }

    public void release() {
        released = true;
    }
}
