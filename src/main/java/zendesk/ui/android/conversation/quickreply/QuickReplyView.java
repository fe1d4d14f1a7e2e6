package zendesk.ui.android.conversation.quickreply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Collections;

import app.quickreply.QuickReplyOptionState;
import app.quickreply.QuickReplyState;
import kotlin.jvm.functions.Function1;

/** A row of quick-reply buttons; a tap hands the option to the rendering's handler. */
public final class QuickReplyView extends LinearLayout {
    public QuickReplyRendering rendering = new QuickReplyRendering(new QuickReplyState(Collections.emptyList(), null), null);

    public QuickReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void b(Function1 renderer) {
        rendering = (QuickReplyRendering) renderer.invoke(rendering);
        removeAllViews();
        for (QuickReplyOptionState option : rendering.state.getQuickReplyOptions()) {
            Button button = new Button(getContext());
            button.setText(option.getText());
            if (option.getColor() != null) {
                button.setTextColor(option.getColor());
            }
            Function1 onClick = rendering.onOptionClicked;
            button.setOnClickListener(v -> {
                if (onClick != null) {
                    onClick.invoke(option);
                }
            });
            addView(button);
        }
    }
}
