// Stand-in for CameraX video internals (camera-video is not served): an encoder's configuration.
package encoder;

public final class EncoderSetup {
}
