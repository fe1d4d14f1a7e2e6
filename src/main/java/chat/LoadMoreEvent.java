package chat;

/** The load-more row at the top of the log: status 1 loading, 2 failed (tap to retry). */
public final class LoadMoreEvent extends ChatItem {
    public final int status;

    public LoadMoreEvent(int status) {
        this.status = status;
    }
}
