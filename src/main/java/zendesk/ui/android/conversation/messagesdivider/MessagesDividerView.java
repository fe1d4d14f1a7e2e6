package zendesk.ui.android.conversation.messagesdivider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import divider.TextStyle;
import divider.TextStyleChange;
import kotlin.jvm.functions.Function1;

/** A divider's label over a line; b(renderer) maps the held style and shows it. */
public final class MessagesDividerView extends TextView {
    public TextStyleChange rendering = new TextStyleChange();

    public MessagesDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(Function1 renderer) {
        rendering = (TextStyleChange) renderer.invoke(rendering);
        TextStyle style = rendering.style;
        if (style.textAppearance != null) {
            setTextAppearance(style.textAppearance);
        }
        setText(style.text);
        if (style.textColor != null) {
            setTextColor(style.textColor);
        }
        if (style.lineColor != null) {
            setBackgroundColor(style.lineColor);
        }
    }
}
