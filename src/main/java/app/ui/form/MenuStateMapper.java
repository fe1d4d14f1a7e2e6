package app.ui.form;

import com.google.android.gms.internal.measurement.W1_2;

import coil.decode.dispatch.DispatchingFunction0;

import Ib.b_2;
import Ib.c_2;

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
        // Kinds 0 and 2 map the button's state (Ib.c_2). Kinds 1 and 3 rebuild its rendering (Ib.b_2)
        // by applying 0 or 2 to the state in builder field c.
        switch (this.kind) {
            case 0:
                c_2 menuItemState = (c_2) obj;
                conversation.FormState config = owner.state;
                boolean enabled = config.pending;
                String string = owner.getResources().getString(2131886589);
                Integer badge = owner.state.buttonTextColor;
                menuItemState.getClass();
                // The text comes from a string resource. The progress flag (pending) and background
                // come from the form's state, and its text colour fills both of the last two slots.
                return new c_2(string, enabled, config.buttonColor, badge, badge);
            case 1:
                W1_2 builder = ((b_2) obj).a();
                builder.c = (c_2) new MenuStateMapper(this.owner, 0).invoke((c_2) builder.c);
                return new b_2(builder);
            case 2:
                c_2 menuItemState2 = (c_2) obj;
                boolean enabled2 = owner.state.pending;
                String string2 = owner.getResources().getString(2131886590);
                Integer title = menuItemState2.c;
                // Takes a different string and the state's pending flag, but keeps the item's own
                // colours.
                return new c_2(string2, enabled2, title, menuItemState2.d, menuItemState2.e);
            default:
                W1_2 builder2 = ((b_2) obj).a();
                // Kind 3 also replaces builder field b, which kind 1 leaves as it was.
                builder2.b = new DispatchingFunction0(29, this.owner);
                builder2.c = (c_2) new MenuStateMapper(this.owner, 2).invoke((c_2) builder2.c);
                return new b_2(builder2);
        }
    }
}
