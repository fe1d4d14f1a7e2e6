/*
 * Gathers the message log's callbacks, its settings and its list state into one holder. Each is
 * read from a MessagingStateBuilder once, at construction, and cast to its function type. The
 * fields are final, so later changes to the builder are not seen here.
 */
package messages.cells;

import messagelog.MessagingStateBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import chat.ChatSettings;

public final class MessageLogCallbacks {
    public final Function1 onSend;
    public final Function1 onCopy;
    public final ChatSettings settings;
    public final Function1 onLoadMore;
    public final Function2 onResult;
    public final Function1 onSelectOption;
    public final Function2 onFormChange;
    public final Function1 onSeenChanged;
    public final Function0 onViewAction;
    public final MessageListState listState;

    /**
     * Each cast throws ClassCastException if the builder holds a value of another type. Null
     * values pass through the casts unchecked.
     */
    public MessageLogCallbacks(final MessagingStateBuilder messagingStateBuilder) {
        this.onSend = (Function1) messagingStateBuilder.onSend;
        this.onCopy = (Function1) messagingStateBuilder.onCopy;
        this.settings = (ChatSettings) messagingStateBuilder.settings;
        this.onLoadMore = (Function1) messagingStateBuilder.onLoadMore;
        this.onResult = (Function2) messagingStateBuilder.onResult;
        this.onSelectOption = (Function1) messagingStateBuilder.onSelectOption;
        this.onFormChange = (Function2) messagingStateBuilder.onFormChange;
        this.onSeenChanged = (Function1) messagingStateBuilder.onSeenChanged;
        this.onViewAction = (Function0) messagingStateBuilder.onViewAction;
        this.listState = (MessageListState) messagingStateBuilder.listState;
    }
}
