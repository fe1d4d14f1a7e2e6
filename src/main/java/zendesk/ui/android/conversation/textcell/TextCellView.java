/*
 * Shows a message's text in a coloured bubble, followed by one button for each action. render
 * hands the held TextCellWrapper to the renderer and keeps the result. The click handlers read
 * that field when tapped, so they reach the handlers of the latest render. Web urls in the text
 * call onActionClick with their url. A tap on the bubble passes the whole text to wrappedHandler.
 * Each action button passes its uri and its text and type.
 */
package zendesk.ui.android.conversation.textcell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import textcell.TextCellState;
import textcell.TextCellWrapper;
import uimodel.ActionModel;

/**
 * A text bubble with its action buttons; render(renderer) maps the held state and shows it. The urls in
 * the text are links: a tap hands the url to onActionClick, as an action button's does.
 */
public final class TextCellView extends LinearLayout {
    public final TextView textView;
    public TextCellWrapper rendering = new TextCellWrapper();

    public TextCellView(Context context, AttributeSet attrs, int defaults) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The text view stays the first child. render keeps it and rebuilds only the children
        // after it.
        textView = new TextView(context);
        addView(textView);
    }

    public void render(Function1 renderer) {
        rendering = (TextCellWrapper) renderer.invoke(rendering);
        TextCellState state = rendering.state;
        SpannableString text = new SpannableString(state.messageText);
        // Linkify marks each web url with a URLSpan. The loop swaps each one for a ClickableSpan
        // over the same range, so a tap goes to onActionClick instead of the URLSpan's own
        // handling.
        Linkify.addLinks(text, Linkify.WEB_URLS);
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (rendering.onActionClick != null) {
                        rendering.onActionClick.invoke(link.getURL());
                    }
                }
            }, text.getSpanStart(link), text.getSpanEnd(link), 0);
            // The old span is removed only after the new one is set, because the new span's start
            // and end are read from it.
            text.removeSpan(link);
        }
        textView.setText(text);
        // Without LinkMovementMethod, the clickable spans receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (state.textColor != null) {
            textView.setTextColor(state.textColor);
        }
        // A new bubble on each render means a previous background colour is dropped when the new
        // state has none.
        GradientDrawable bubble = new GradientDrawable();
        if (state.backgroundColor != null) {
            bubble.setColor(state.backgroundColor);
        }
        textView.setBackground(bubble);
        textView.setOnClickListener(v -> {
            // The text comes from this render's state. The handler is read from the current
            // rendering at tap time.
            if (rendering.wrappedHandler != null) {
                rendering.wrappedHandler.invoke(state.messageText);
            }
        });
        // Removes the previous render's action buttons and keeps the text view at index 0. For
        // example, with three children, this removes two.
        while (getChildCount() > 1) {
            removeViewAt(1);
        }
        if (state.actions != null) {
            for (Object item : state.actions) {
                ActionModel action = (ActionModel) item;
                Button button = new Button(getContext());
                button.setText(action.text);
                if (state.primaryColor != null) {
                    button.setBackgroundColor(state.primaryColor);
                }
                if (state.secondaryColor != null) {
                    button.setTextColor(state.secondaryColor);
                }
                // The two calls are independent. An action with only a type is still tracked, and
                // one with only a uri is only handed to onActionClick.
                button.setOnClickListener(v -> {
                    if (action.uri != null && rendering.onActionClick != null) {
                        rendering.onActionClick.invoke(action.uri);
                    }
                    if (action.type != null && rendering.onActionTracked != null) {
                        rendering.onActionTracked.invoke(action.text, action.type);
                    }
                });
                addView(button);
            }
        }
    }
}
