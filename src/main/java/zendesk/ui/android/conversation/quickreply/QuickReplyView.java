/*
 * Shows one button for each quick-reply option, in a horizontal row. render hands the held
 * rendering to the renderer and keeps the result. It then removes every earlier button and builds
 * the row again from the new state, so the row matches only the latest options. Each button's
 * click is wrapped so that it passes its own option state to the rendering's onOptionClicked.
 */
package zendesk.ui.android.conversation.quickreply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Collections;

import app.quickreply.QuickReplyOptionState;
import app.quickreply.QuickReplyState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import quickreply.QuickReplyOptionRendering;
import quickreply.QuickReplyOptionView;

/** A row of quick-reply buttons; a tap hands the option to the rendering's handler. */
public final class QuickReplyView extends LinearLayout {
    public QuickReplyRendering rendering = new QuickReplyRendering(new QuickReplyState(Collections.emptyList(), null), null);

    public QuickReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void render(Function1 renderer) {
        rendering = (QuickReplyRendering) renderer.invoke(rendering);
        // Without this, each render would add its buttons after the old ones.
        removeAllViews();
        for (QuickReplyOptionState option : rendering.state.getQuickReplyOptions()) {
            QuickReplyOptionView button = new QuickReplyOptionView(getContext());
            if (option.getColor() != null) {
                button.setTextColor(option.getColor());
            }
            // The handler is captured here, so each button calls the handler from the render that
            // built it.
            Function1 onClick = rendering.onOptionClicked;
            // A tap runs the option view's own click (LambdaSwitch kind 5), which hands the option on.
            button.setRendering(new QuickReplyOptionRendering(option, onClick == null ? null : (id, text) -> {
                // The two values from the option view's click are ignored, and the handler gets
                // the whole option state. With no handler, the button is given a null click.
                onClick.invoke(option);
                return Unit.INSTANCE;
            }));
            addView(button);
        }
    }
}
