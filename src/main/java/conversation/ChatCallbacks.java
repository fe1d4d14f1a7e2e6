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
    public final Function0 onRetry;
    public final Function1 onAttach;
    public final Function1 onOpenLink;
    public final Function1 onLoadMore;
    public final Function1 onSelectOption;
    public final Function0 onReconnect;
    public final ChatSettings settings;
    public final Function1 onCopy;
    public final Function2 onFormChange;
    public final Function0 onDismiss;
    public final Function1 onVote;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function2 onResult;
    public final Function1 onSeen;
    public final Function1 onTyping;
    public final ConversationScreenState state;

    public ChatCallbacks(ChatCallbacksBuilder builder) {
        // The slots do not line up with field order: d feeds onAttach, c feeds onOpenLink and o
        // feeds state. A slot holding the wrong type fails here with a ClassCastException.
        onSend = (Function1) builder.a;
        onRetry = (Function0) builder.b;
        onAttach = (Function1) builder.d;
        onOpenLink = (Function1) builder.c;
        onLoadMore = (Function1) builder.g;
        onSelectOption = (Function1) builder.h;
        onReconnect = (Function0) builder.i;
        settings = (ChatSettings) builder.e;
        onCopy = (Function1) builder.f;
        onFormChange = (Function2) builder.j;
        onDismiss = (Function0) builder.k;
        onVote = (Function1) builder.l;
        onStart = (Function0) builder.m;
        onStop = (Function0) builder.n;
        onResult = (Function2) builder.p;
        onSeen = (Function1) builder.q;
        onTyping = (Function1) builder.r;
        state = (ConversationScreenState) builder.o;
    }
}
