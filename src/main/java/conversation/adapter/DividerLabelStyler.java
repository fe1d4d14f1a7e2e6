/*
 * Builds the style for a divider's text from a fixed base style and the divider's label. Mode 0
 * returns a new TextStyle with the DividerEvent's label and the base style's text color, line
 * color and text appearance. Any other mode unwraps a TextStyleChange through an ObjectBuilder,
 * swaps in a fresh mode-0 result and wraps it in a new TextStyleChange.
 */
package conversation.adapter;

import builders.ObjectBuilder;

import divider.TextStyle;
import divider.TextStyleChange;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import chat.DividerEvent;

public final class DividerLabelStyler extends Lambda implements Function1 {
    public final int mode;
    public final DividerEvent divider;
    public final TextStyle style;

    public DividerLabelStyler(DividerEvent dividerEvent, TextStyle textStyle, int mode) {
        super(1);

        this.mode = mode;
        this.divider = dividerEvent;
        this.style = textStyle;
    }

    @Override
    public final Object invoke(Object o) {
        // Mode 0 ignores its argument, so nothing from the previous style survives; other modes
        // throw ClassCastException unless given a TextStyleChange.
        switch (this.mode) {
            case 0:
                return new TextStyle(this.divider.label, this.style.textColor, this.style.lineColor, this.style.textAppearance);
            default: {
                TextStyleChange change = (TextStyleChange) o;
                ObjectBuilder builder = new ObjectBuilder(27);
                TextStyle current = (TextStyle) (builder.value = change.style);
                builder.value = (TextStyle) new DividerLabelStyler(this.divider, this.style, 0).invoke(current);
                return new TextStyleChange(builder);
            }
        }
    }
}
