/*
 * Wraps MessageViewUtils.trackActionClick as a two-argument callback bound to one ChatSettings.
 */
package messages.cells;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import chat.ChatSettings;

/**
 * Both kinds behave the same and forward the pair to MessageViewUtils.trackActionClick with the chat
 * settings.
 */
public final class StringPairConsumer extends Lambda implements Function2 {
    public final int kind;
    public final ChatSettings bridge;

    /**
     * super(2) sets the arity to match the two-argument invoke; the int is stored as kind.
     */
    public StringPairConsumer(ChatSettings chatSettings, int i) {
        super(2);
        this.kind = i;
        this.bridge = chatSettings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ChatSettings chatSettings = this.bridge;
                String str2 = (String) obj2;
                // The arguments are passed in reversed order: the second String goes first and the
                // first goes last, with the settings between them. A non-String argument throws
                // ClassCastException.
                MessageViewUtils.trackActionClick(str2, chatSettings, str);
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj;
                ChatSettings chatSettings2 = this.bridge;
                String str4 = (String) obj2;
                MessageViewUtils.trackActionClick(str4, chatSettings2, str3);
                return Unit.INSTANCE;
        }
    }
}
