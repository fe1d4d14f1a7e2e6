// Stand-in for CameraX video's stream state under the app's name (camera-video is not served): a type.
package states;

public class StateValue {
}
