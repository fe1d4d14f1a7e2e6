/*
 * Seven shared one-argument callbacks selected by a kind code. Kinds 0 to 5 cast their argument to
 * an expected type and return Unit, while kind 6 returns the argument itself, cast to
 * MessageLogCallbacks.
 */
package messages.cells;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import carousel.ActionItem;

import chat.ChatEvent;

import zendesk.conversationkit.android.model.MessageAction;

public final class ActionCallbacks extends Lambda implements Function1 {
    /**
     * The first constructor argument is the arity 1 handed to Lambda. The second is the kind that
     * invoke switches on, numbered 0 to 6 in declaration order.
     */
    public static final ActionCallbacks ON_TEXT = new ActionCallbacks(1, 0);
    public static final ActionCallbacks ON_POSTBACK = new ActionCallbacks(1, 1);
    public static final ActionCallbacks ON_FLAG = new ActionCallbacks(1, 2);
    public static final ActionCallbacks ON_ITEM = new ActionCallbacks(1, 3);
    public static final ActionCallbacks ON_LINK = new ActionCallbacks(1, 4);
    public static final ActionCallbacks ON_TOGGLE = new ActionCallbacks(1, 5);
    public static final ActionCallbacks ON_REPLY = new ActionCallbacks(1, 6);
    public final int kind;

    public ActionCallbacks(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Each cast throws ClassCastException on a wrong argument type. Kinds 2 and 5 also
            // throw NullPointerException on a null argument when unboxing.
            case 0:
                String str = (String) obj;
                return Unit.INSTANCE;
            case 1:
                ActionItem actionItem = (ActionItem) obj;
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 3:
                ChatEvent chatEvent = (ChatEvent) obj;
                return Unit.INSTANCE;
            case 4:
                MessageAction.Reply messageAction$Reply = (MessageAction.Reply) obj;
                return Unit.INSTANCE;
            case 5:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            // Kind 6, and any kind above 5, returns its argument unchanged, so a null argument
            // comes back as null.
            default:
                return (MessageLogCallbacks) obj;
        }
    }
}
