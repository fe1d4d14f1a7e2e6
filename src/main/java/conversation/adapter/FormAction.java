package conversation.adapter;

import chat.ChatEvent;
import kotlin.jvm.functions.Function2;

/** A form's submit: hands the answers and the message row on (mode 0 a form, 1 and 2 a response). */
public final class FormAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Function2 action;
    public final ChatEvent event;
    public final int mode;

    public FormAction(Function2 action, ChatEvent event, int mode) {
        super(1);
        this.action = action;
        this.event = event;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object fields) {
        return action.invoke(fields, event);
    }
}
