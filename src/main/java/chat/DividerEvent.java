package chat;

/** A divider with a label: mode 1 a date, mode 2 the new-messages line. */
public final class DividerEvent extends ChatItem {
    public final String label;
    public final int mode;

    public DividerEvent(String label, int mode) {
        this.label = label;
        this.mode = mode;
    }
}
