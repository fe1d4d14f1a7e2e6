/*
 * Stacks the file name over its size; bind passes the held rendering through the renderer, keeps
 * the result and redraws, and a tap uses the last bound rendering.
 */
package files;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/** A file bubble: name and size; bind(renderer) maps the held state and shows it. */
public final class MessageView extends LinearLayout {
    public final TextView nameView;
    public final TextView sizeView;
    /**
     * Before the first bind, a tap finds onClick null and does nothing.
     */
    public BubbleViewModel rendering = new BubbleViewModel();

    public MessageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        sizeView = new TextView(context);
        addView(nameView);
        addView(sizeView);
        setOnClickListener(v -> {
            if (rendering.onClick != null) {
                rendering.onClick.invoke(rendering.file.name);
            }
        });
    }

    public void bind(Function1 renderer) {
        rendering = (BubbleViewModel) renderer.invoke(rendering);
        FileViewModel file = rendering.file;
        nameView.setText(file.name);
        sizeView.setText(String.valueOf(file.size));
        // A null text colour leaves the colours from an earlier bind in place.
        if (file.textColor != null) {
            nameView.setTextColor(file.textColor);
            sizeView.setTextColor(file.textColor);
        }
        // Rebuilt on each bind, so a null background colour drops an earlier one.
        GradientDrawable bubble = new GradientDrawable();
        if (file.backgroundColor != null) {
            bubble.setColor(file.backgroundColor);
        }
        setBackground(bubble);
    }
}
