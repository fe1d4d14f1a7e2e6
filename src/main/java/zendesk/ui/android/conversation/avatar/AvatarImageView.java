/*
 * Shows an author's avatar built from a state kept between renders. render hands the held
 * AvatarImageStateChange to the renderer and keeps what it returns. It then builds a new
 * background, oval only for a circle mask and tinted only when a colour is given, and sets the
 * image from the state's uri.
 */
package zendesk.ui.android.conversation.avatar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.avatar.AvatarImageState;
import app.avatar.AvatarImageStateChange;
import kotlin.jvm.functions.Function1;

/** An author's avatar; render(renderer) maps the held state and shows its uri and background. */
public final class AvatarImageView extends ImageView {
    public AvatarImageStateChange rendering = new AvatarImageStateChange();

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void render(Function1 renderer) {
        rendering = (AvatarImageStateChange) renderer.invoke(rendering);
        AvatarImageState state = rendering.state;
        // A new drawable on each render means a shape or colour from an earlier state is dropped
        // when the new state has no mask or no colour.
        GradientDrawable background = new GradientDrawable();
        if (state.getMask() == AvatarImageState.Mask.CIRCLE) {
            background.setShape(GradientDrawable.OVAL);
        }
        if (state.getBackgroundColor() != null) {
            background.setColor(state.getBackgroundColor());
        }
        setBackground(background);
        setImageURI(state.getUri());
    }
}
