package uimodel;

/** An action button under a message: its kind, text, uri, fallback uri and tracked type name. */
public final class ActionModel {
    public final int kind;
    public final String text;
    public final String uri;
    public final String fallbackUri;
    public final String type;

    public ActionModel(int kind, String text, String uri, String fallbackUri, String type) {
        this.kind = kind;
        this.text = text;
        this.uri = uri;
        this.fallbackUri = fallbackUri;
        this.type = type;
    }
}
