// Stand-in for CameraX's InternalImageProcessor (camera-core is not served): b processes a request
// and reports to the callback; there is no processor here, so nothing is processed.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;

import imaging.ProcessorCallback;

public final class InternalImageProcessor {
    public static void b(InternalImageProcessor processor, ImageProcessor.Request request, ProcessorCallback callback) {
    }
}
