package chat;

/** What the message rows hand out of the log: action tracking and taps on links and files. */
public interface ChatSettings {
    /** Reports an action tap: code 1 text, 2 carousel, 3 file, 4 image, 5 link, 6 web view. */
    void trackAction(int code, String value);

    /** Opens a link, file or image uri tapped in a message (source 0 file, 1 text link, 2 an image of the conversation). */
    void openUri(String uri, int source);
}
