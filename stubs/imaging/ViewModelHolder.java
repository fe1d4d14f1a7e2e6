// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): the face detector options builder.
package imaging;

import com.google.android.gms.internal.mlkit_vision_face_bundled.U4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.V4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.W4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.X4_2;

public final class ViewModelHolder {
    public U4_2 classificationMode;
    public W4_2 landmarkMode;
    public V4_2 contourMode;
    public X4_2 performanceMode;
    public float minFaceSize;
    public boolean trackingEnabled;
}
