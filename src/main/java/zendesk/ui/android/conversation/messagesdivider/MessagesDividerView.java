package zendesk.ui.android.conversation.messagesdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import divider.TextStyle;
import divider.TextStyleChange;
import kotlin.jvm.functions.Function1;

/**
 * A divider's label between two lines; render(renderer) maps the held style and shows it. The line colour
 * draws the lines on each side of the label, whose own background stays clear.
 */
public final class MessagesDividerView extends TextView {
    public TextStyleChange rendering = new TextStyleChange();
    private final Paint line = new Paint();

    public MessagesDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        line.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void render(Function1 renderer) {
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
            line.setColor(style.lineColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rendering.style.lineColor == null) {
            return;
        }
        // Through the label's middle, from each edge to a text size short of the text.
        float text = getPaint().measureText(getText().toString());
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, (getWidth() - text) / 2 - getTextSize(), y, line);
        canvas.drawLine((getWidth() + text) / 2 + getTextSize(), y, getWidth() - getPaddingRight(), y, line);
    }
}
