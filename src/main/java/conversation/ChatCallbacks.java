package conversation;

import chat.ChatSettings;
import com.google.firebase.messaging.ChatCallbacksBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the screen's callbacks, settings and state. All of them are read once from the builder and
 * kept in final fields, so later changes to the builder are not seen.
 */
public final class ChatCallbacks {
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

    public ChatCallbacks(ChatCallbacksBuilder builder) {
        // The slots do not line up with field order: d feeds onAttach, c feeds onSendText and o
        // feeds state. A slot holding the wrong type fails here with a ClassCastException.
        onSend = (Function1) builder.a;
        onClose = (Function0) builder.b;
        onAttach = (Function1) builder.d;
        onSendText = (Function1) builder.c;
        onLoadMore = (Function1) builder.g;
        onSelectOption = (Function1) builder.h;
        onReconnect = (Function0) builder.i;
        settings = (ChatSettings) builder.e;
        onCopy = (Function1) builder.f;
        onFormChange = (Function2) builder.j;
        onTypingStarted = (Function0) builder.k;
        onVote = (Function1) builder.l;
        onOpenSettings = (Function0) builder.m;
        onDismissDeniedPermission = (Function0) builder.n;
        onFormSubmit = (Function2) builder.p;
        onSeen = (Function1) builder.q;
        onTyping = (Function1) builder.r;
        state = (ConversationScreenState) builder.o;
    }
}
