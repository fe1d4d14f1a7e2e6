// Stand-in for CameraX video's InputBuffer under the app's name (camera-video is not served): its
// closed flag, presentation time, end-of-stream flag and termination future; submit closes it.
package encoder;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

public class EncoderInputBuffer {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public long presentationTimeUs;
    public boolean endOfStream;
    private final SettableFuture<Void> termination = SettableFuture.create();
    public final ListenableFuture<Void> terminationFuture = termination;

    public boolean submit() {
        if (closed.getAndSet(true)) {
            return false;
        }
        termination.set(null);
        return true;
    }
}
