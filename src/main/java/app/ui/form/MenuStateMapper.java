package app.ui.form;

import com.google.android.gms.internal.measurement.W1_2;

import coil.decode.dispatch.DispatchingFunction0;

import Ib.ButtonRendering;
import Ib.ButtonState;

import kotlin.jvm.functions.Function1;

public final class MenuStateMapper extends kotlin.jvm.internal.Lambda implements Function1 {

    public final FormView owner;
    public final int kind;

    public MenuStateMapper(FormView owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        FormView owner = this.owner;
        // Kinds 0 and 2 map the button's state (Ib.ButtonState). Kinds 1 and 3 rebuild its rendering (Ib.ButtonRendering)
        // by applying 0 or 2 to the state in builder field c.
        switch (this.kind) {
            case 0:
                ButtonState menuItemState = (ButtonState) obj;
                conversation.FormState config = owner.state;
                boolean enabled = config.pending;
                String string = owner.getResources().getString(2131886589);
                Integer badge = owner.state.buttonTextColor;
                menuItemState.getClass();
                // The text comes from a string resource. The progress flag (pending) and background
                // come from the form's state, and its text colour fills both of the last two slots.
                return new ButtonState(string, enabled, config.buttonColor, badge, badge);
            case 1:
                W1_2 builder = ((ButtonRendering) obj).toBuilder();
                builder.c = (ButtonState) new MenuStateMapper(this.owner, 0).invoke((ButtonState) builder.c);
                return new ButtonRendering(builder);
            case 2:
                ButtonState menuItemState2 = (ButtonState) obj;
                boolean enabled2 = owner.state.pending;
                String string2 = owner.getResources().getString(2131886590);
                Integer title = menuItemState2.backgroundColor;
                // Takes a different string and the state's pending flag, but keeps the item's own
                // colours.
                return new ButtonState(string2, enabled2, title, menuItemState2.labelColor, menuItemState2.progressColor);
            default:
                W1_2 builder2 = ((ButtonRendering) obj).toBuilder();
                // Kind 3 also replaces builder field b, which kind 1 leaves as it was.
                builder2.b = new DispatchingFunction0(29, this.owner);
                builder2.c = (ButtonState) new MenuStateMapper(this.owner, 2).invoke((ButtonState) builder2.c);
                return new ButtonRendering(builder2);
        }
    }
}
