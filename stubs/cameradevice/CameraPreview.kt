// Stands in for the camera device and its preview (CameraX's PreviewView; camera-core is not
// served): a view of the camera's frames, here one dark frame.
package cameradevice

import android.content.Context
import android.graphics.Color
import android.view.View

class CameraPreview(context: Context) : View(context) {
    init {
        setBackgroundColor(Color.DKGRAY)
    }

}
