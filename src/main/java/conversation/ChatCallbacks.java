/*
 * Bundles the conversation screen's callbacks, its ChatSettings and its ConversationScreenState
 * into one immutable object built from a ChatCallbacksBuilder. The mappers in this package read it
 * as view.rendering: they take colors and flags from state and wire the function fields into the
 * dialog, banner, header, input and message-list holders.
 */
package conversation;

import chat.ChatSettings;
import com.google.firebase.messaging.ChatCallbacksBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatCallbacks {
    /**
     * Each function field fixes only its arity (Function0, Function1 or Function2). Argument types
     * are not checked until the lambda that receives them casts them.
     */
    public final Function1 onSend;
    public final Function0 onClose;
    public final Function1 onAttach;
    public final Function1 onSendText;
    public final Function1 onLoadMore;
    public final Function1 onSelectOption;
    public final Function0 onReconnect;
    public final ChatSettings settings;
    public final Function1 onCopy;
    public final Function2 onFormChange;
    public final Function0 onTypingStarted;
    public final Function1 onVote;
    public final Function0 onOpenSettings;
    public final Function0 onDismissDeniedPermission;
    public final Function2 onFormSubmit;
    public final Function1 onSeen;
    public final Function1 onTyping;
    public final ConversationScreenState state;

    /**
     * Every field is final and assigned once here. A null builder slot is copied as null, since
     * casting null never fails.
     */
    public ChatCallbacks(ChatCallbacksBuilder builder) {
        // The builder's slots come in another order (onSendText before onAttach, state before
        // onFormSubmit). A slot holding the wrong type fails here with a ClassCastException.
        onSend = (Function1) builder.onSend;
        onClose = (Function0) builder.onClose;
        onAttach = (Function1) builder.onAttach;
        onSendText = (Function1) builder.onSendText;
        onLoadMore = (Function1) builder.onLoadMore;
        onSelectOption = (Function1) builder.onSelectOption;
        onReconnect = (Function0) builder.onReconnect;
        settings = (ChatSettings) builder.settings;
        onCopy = (Function1) builder.onCopy;
        onFormChange = (Function2) builder.onFormChange;
        onTypingStarted = (Function0) builder.onTypingStarted;
        onVote = (Function1) builder.onVote;
        onOpenSettings = (Function0) builder.onOpenSettings;
        onDismissDeniedPermission = (Function0) builder.onDismissDeniedPermission;
        onFormSubmit = (Function2) builder.onFormSubmit;
        onSeen = (Function1) builder.onSeen;
        onTyping = (Function1) builder.onTyping;
        state = (ConversationScreenState) builder.state;
    }
}
