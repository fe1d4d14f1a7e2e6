/*
 * Immutable bundle of seven callbacks and one view state that the list screen's mappers read, for
 * example onRetry, onSelect and the view state's conversations.
 */
package conversations.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Screen callbacks plus view state, taken from the builder's fields. Builder field names,
 * not positions, decide which callback is which.
 */
public final class ConversationsListCallbacks {    public final Function0 onClose;    public final Function0 onRetry;    public final ConversationsListScreenState viewState;


    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function1 onSelect;
    public final Function0 onLoad;
    public final Function1 onMessage;
    

    /**
     * Each builder value is cast without a null check: a value of the wrong type throws
     * ClassCastException here, while null passes through into the field.
     */
    public ConversationsListCallbacks(B1.ConversationsListCallbacksBuilder builder) {
        this.onRetry = (Function0) builder.onRetry;
        this.onBack = (Function0) builder.onBack;
        this.onSelect = (Function1) builder.onSelect;
        this.onRefresh = (Function0) builder.onRefresh;
        this.onMessage = (Function1) builder.onMessage;
        this.onLoad = (Function0) builder.onLoad;
        this.onClose = (Function0) builder.onClose;
        this.viewState = (ConversationsListScreenState) builder.viewState;
    }

}
