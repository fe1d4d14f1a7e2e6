package messages.cells;

import builders.MessagingStateBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import settings.ChatSettings;

/**
 * A fixed copy of the builder's handlers taken at construction. Later changes to the builder are
 * not seen.
 */
public final class MessageLogCallbacks {
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final ChatSettings callbacks;
    public final Function1 onActionClick;
    public final Function2 onFormCompleted;
    public final Function1 onItemSelected;
    public final Function2 onFormFieldChanged;
    public final Function1 onScrolled;
    public final Function0 onRefresh;
    public final MessageListState listState;

    public MessageLogCallbacks(final MessagingStateBuilder messagingStateBuilder) {
        // Each cast fails with ClassCastException here if the builder holds a value of the wrong
        // type. A null value passes the cast.
        this.onItemClick = (Function1) messagingStateBuilder.onItemClick;
        this.onItemLongClick = (Function1) messagingStateBuilder.onItemLongClick;
        this.callbacks = (ChatSettings) messagingStateBuilder.callbacks;
        this.onActionClick = (Function1) messagingStateBuilder.onActionClick;
        this.onFormCompleted = (Function2) messagingStateBuilder.onFormCompleted;
        this.onItemSelected = (Function1) messagingStateBuilder.onItemSelected;
        this.onFormFieldChanged = (Function2) messagingStateBuilder.onFormFieldChanged;
        this.onScrolled = (Function1) messagingStateBuilder.onScrolled;
        this.onRefresh = (Function0) messagingStateBuilder.onRefresh;
        this.listState = (MessageListState) messagingStateBuilder.listState;
    }
}
