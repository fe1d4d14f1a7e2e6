package B1;

/**
 * The builder of the list screen's rendering: its callbacks (retry, back, select, refresh,
 * message, load, close) and its view state, read by ConversationsListCallbacks.
 */
public final class ConversationsListCallbacksBuilder {
    public Object onRetry;
    public Object onBack;
    public Object onSelect;
    public Object onRefresh;
    public Object onMessage;
    public Object onLoad;
    public Object onClose;
    public Object viewState;
}
