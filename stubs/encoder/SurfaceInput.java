// Stand-in for CameraX video's EncoderImpl.SurfaceInput under the app's name: a type.
package encoder;

public class SurfaceInput {
}
