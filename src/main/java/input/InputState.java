package input;

/**
 * What the composer shows: whether it takes input, the camera, gallery and attachment buttons, its
 * visibility, the longest text, the send button's and the background colours (null without a
 * theme) and the text kept for the conversation.
 */
public final class InputState {
    public final boolean enabled;
    public final boolean cameraSupported;
    public final boolean gallerySupported;
    public final boolean attachmentsEnabled;
    public final int visibility;
    public final int maxLength;
    public final Integer actionColor;
    public final Integer backgroundColor;
    public final String composerText;

    public InputState(boolean enabled, boolean cameraSupported, boolean gallerySupported, boolean attachmentsEnabled, int visibility, int maxLength, Integer actionColor, Integer backgroundColor, String composerText) {
        this.enabled = enabled;
        this.cameraSupported = cameraSupported;
        this.gallerySupported = gallerySupported;
        this.attachmentsEnabled = attachmentsEnabled;
        this.visibility = visibility;
        this.maxLength = maxLength;
        this.actionColor = actionColor;
        this.backgroundColor = backgroundColor;
        this.composerText = composerText;
    }
}
