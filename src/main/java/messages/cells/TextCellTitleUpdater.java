/*
 * Restyles text cells, with the behaviour chosen by mode. Mode 0 maps a TextCellState to a new one
 * whose body is a fixed string resource. That state gets the caller's text colour or a default, a
 * fixed bubble colour at half alpha and an icon for the message's position and direction, and it
 * keeps the actions and the two optional colours. Any other mode takes a TextCellWrapper, runs a
 * mode-0 updater on its state and wraps the result together with the old handler.
 */
package messages.cells;

import android.graphics.Color;
import android.view.View;

import chat.ChatEvent;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.math.MathKt;

import textcell.TextCellState;
import textcell.TextCellWrapper;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextCellTitleUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int mode;
    public final TextCellView textCellView;
    public final Integer textColor;
    public final ChatEvent message;

    public TextCellTitleUpdater(TextCellView textCellView, Integer textColor, ChatEvent chatEvent, int mode) {
        super(1);
        this.mode = mode;
        this.textCellView = textCellView;
        this.textColor = textColor;
        this.message = chatEvent;
    }

    @Override 
    public final Object invoke(final Object obj) {
        switch (mode) {
            case 0:
                {
                    TextCellState textCellState = (TextCellState) obj;
                    View view = this.textCellView;
                    // The previous body is dropped and replaced by this string. Only the actions
                    // and the two optional colours carry over from the old state.
                    String string = view.getContext().getString(2131886546);
                    Integer textColor = this.textColor;
                    Integer color = textColor != null ? textColor.intValue() : ContextCompat.getColor(view.getContext(), 2131100713);
                    int color2 = ContextCompat.getColor(view.getContext(), 2131100704);
                    // For example, a resource colour with alpha 200 becomes alpha 100 here, with
                    // red, green and blue kept.
                    Integer failedColor = Color.argb(MathKt.roundToInt(Color.alpha(color2) * 0.5F), Color.red(color2), Color.green(color2),
                            Color.blue(color2));
                    ChatEvent chatEvent = this.message;
                    Integer iconResId = MessageViewUtils.getIconResId(chatEvent.position, chatEvent.direction);
                    List actions = textCellState.actions;
                    return new TextCellState(string, actions, color, failedColor, iconResId, textCellState.primaryColor, textCellState.secondaryColor);
                }
            default:
                {
                    TextCellWrapper textCellWrapper = (TextCellWrapper) obj;
                    com.google.firebase.messaging.q_2 builder = new com.google.firebase.messaging.q_2(26);
                    builder.b = textCellWrapper.wrappedHandler;
                    TextCellState textCellState = (TextCellState) (builder.e = textCellWrapper.state);
                    // Only the state is replaced by the mode-0 result, so the new wrapper keeps
                    // the handler copied from the old one.
                    builder.e = (TextCellState) new TextCellTitleUpdater(this.textCellView, this.textColor, this.message, 0).invoke(textCellState);
                    return new TextCellWrapper(builder);
                }
        }
    }
}
