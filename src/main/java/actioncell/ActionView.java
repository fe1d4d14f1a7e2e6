package actioncell;

import android.content.Context;
import android.widget.Button;

import kotlin.jvm.functions.Function1;

/** An action button; render(renderer) maps the held state and shows its colour. */
public final class ActionView extends Button {
    public ActionState state = new ActionState();

    public ActionView(Context context) {
        super(context);
    }

    public void render(Function1 renderer) {
        state = (ActionState) renderer.invoke(state);
        if (state.colors.color != null) {
            setBackgroundColor(state.colors.color);
        }
    }
}
