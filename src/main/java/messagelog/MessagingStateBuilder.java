package messagelog;

/** A builder of MessageLogCallbacks: the screen sets each handler, then builds the callbacks. */
public final class MessagingStateBuilder {
    public Object onLoadMore;
    public Object onSelectOption;
    public Object settings;
    public Object onSend;
    public Object onResult;
    public Object onSeenChanged;
    public Object onViewAction;
    public Object listState;
    public Object onCopy;
    public Object onFormChange;
}
