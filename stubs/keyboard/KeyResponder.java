// Stand-in for the Flutter embedding's KeyEmbedderResponder under the app's name (a host).
package keyboard;

public interface KeyResponder {
    void sendKeyEvent(boolean isDown, long physicalKey, long logicalKey, long timestamp);
}
