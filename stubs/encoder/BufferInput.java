// Stand-in for CameraX video's EncoderImpl.ByteBufferInput under the app's name: its encoder.
package encoder;

public final class BufferInput {
    public final EncoderImpl encoder;

    public BufferInput(EncoderImpl encoder) {
        this.encoder = encoder;
    }
}
