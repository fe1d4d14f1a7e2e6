package app.imagecell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import colors.ColorUtils;
import drawables.PlaceholderDrawable;
import images.ImageLoads;
import java.util.List;

import kotlin.jvm.functions.Function1;
import zendesk.ui.android.conversation.textcell.TextCellView;

/**
 * An image cell: the image (its local copy first, loaded in the background), a spinner while it
 * loads, the message text with its action buttons (a text cell, ResultMapper) and, for a failed
 * one, the error text. bind(renderer) maps the held state and shows it; a tap on the image hands
 * its uri to the state's onClick.
 */
public final class ImageCellView extends LinearLayout {
    public final FrameLayout frame;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextCellView textCell;
    public final TextView textView;
    public ImageCellRendering current;

    public ImageCellView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        frame = new FrameLayout(context);
        imageView = new ImageView(context);
        progressBar = new ProgressBar(context);
        textCell = new TextCellView(context, null, 0);
        textView = new TextView(context);
        frame.addView(imageView);
        frame.addView(progressBar);
        addView(frame);
        addView(textCell);
        addView(textView);
        app.lambdas.HeaderBuilder empty = new app.lambdas.HeaderBuilder(25);
        empty.options = new ImageCellState(null, null, null, null, false, false, null, null, null, null, null, null, 0);
        current = new ImageCellRendering(empty);
        imageView.setOnClickListener(v -> {
            ImageCellState state = current.state;
            if (current.onClick != null && state.getUri() != null) {
                current.onClick.invoke(state.getUri().toString());
            }
        });
    }

    public void bind(Function1 renderer) {
        current = (ImageCellRendering) renderer.invoke(current);
        ImageCellState state = current.state;
        GradientDrawable bubble = new GradientDrawable();
        if (state.getBackgroundColor() != null) {
            bubble.setColor(state.getBackgroundColor());
        }
        setBackground(bubble);
        textCell.b(new ResultMapper(this, state));
        List actions = state.getActions();
        textCell.setVisibility(state.getMessageText() == null && (actions == null || actions.isEmpty()) ? GONE : VISIBLE);
        String text = state.isError() ? state.getErrorText() : null;
        textView.setText(text);
        textView.setVisibility(text == null ? GONE : VISIBLE);
        if (state.getTextColor() != null) {
            textView.setTextColor(state.getTextColor());
        }
        // The placeholder is the text's colour, faint, so that it shows on the bubble.
        int placeholder = ColorUtils.withAlpha(0.3f, state.getTextColor() != null ? state.getTextColor() : Color.GRAY);
        // The image loads in the background; the listener shows the bar, then the image or the placeholder.
        ImageLoads.load(imageView, state.getLocalUri() != null ? state.getLocalUri() : state.getUri(),
                new ProgressListener(this, new PlaceholderDrawable(placeholder, getResources().getDisplayMetrics().density)));
    }

    /** The text cell's bubble shape for the cell's direction (1-4 inbound, 5-8 outbound). */
    public static int resolveBackgroundDrawable(ImageCellView view) {
        int direction = view.current.state.getImageCellDirection();
        return messages.cells.MessageViewUtils.getIconResId((direction - 1) % 4 + 1, (direction - 1) / 4 + 1);
    }
}
