/*
 * Shows the receipt label under a message. render hands the held MessageReceiptState to the
 * renderer, keeps the result and sets its label. The text colour changes only when the state gives
 * one; otherwise the previous colour stays.
 */
package zendesk.ui.android.conversation.receipt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.receipt.MessageReceiptState;
import kotlin.jvm.functions.Function1;

/** The receipt under a message; render(renderer) maps the held state and shows its label. */
public final class MessageReceiptView extends TextView {
    public MessageReceiptState state = new MessageReceiptState("", app.receipt.MessageReceiptPosition.NONE, true, null, null, false);

    public MessageReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void render(Function1 renderer) {
        state = (MessageReceiptState) renderer.invoke(state);
        setText(state.getLabel());
        if (state.getLabelColor() != null) {
            setTextColor(state.getLabelColor());
        }
    }
}
