// Stands in for the camera device and its preview (CameraX's PreviewView and image capture;
// camera-core is not served): a view of the camera's frames, here one dark frame, and the
// picture taken of it.
package cameradevice

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import java.io.ByteArrayOutputStream

class CameraPreview(context: Context) : View(context) {
    init {
        setBackgroundColor(Color.DKGRAY)
    }

    /** A picture of the frame shown, as JPEG. */
    fun takePicture(): ByteArray {
        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        return ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }
}
