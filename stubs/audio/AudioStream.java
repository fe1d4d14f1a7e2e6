// Stand-in for CameraX video's audio stream under the app's name (camera-video is not served): the
// observable of its state.
package audio;

public class AudioStream {
    public final encoder.StateObservable observable = new encoder.StateObservable();
}
