package app.ui.form;

import com.google.android.gms.internal.measurement.W1_2;

import coil.decode.dispatch.DispatchingFunction0;

import conversation.R;

import Ib.b_2;
import Ib.c_2;

import kotlin.jvm.functions.Function1;

public final class ButtonStateMapper extends kotlin.jvm.internal.Lambda implements Function1 {

    public final FormView owner;
    public final int kind;

    public ButtonStateMapper(FormView owner, int kind) {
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
                c_2 buttonState = (c_2) obj;
                conversation.FormState state = owner.state;
                boolean pending = state.pending;
                String text = owner.getResources().getString(R.string.form_next);
                Integer textColor = owner.state.buttonTextColor;
                buttonState.getClass();
                // The text comes from a string resource. The progress flag (pending) and background
                // come from the form's state, and its text colour fills both of the last two slots.
                return new c_2(text, pending, state.buttonColor, textColor, textColor);
            case 1:
                W1_2 builder = ((b_2) obj).a();
                builder.c = (c_2) new ButtonStateMapper(this.owner, 0).invoke((c_2) builder.c);
                return new b_2(builder);
            case 2:
                c_2 buttonState2 = (c_2) obj;
                boolean pending2 = owner.state.pending;
                String text2 = owner.getResources().getString(R.string.form_send);
                Integer backgroundColor = buttonState2.c;
                // Takes a different string and the state's pending flag, but keeps the item's own
                // colours.
                return new c_2(text2, pending2, backgroundColor, buttonState2.d, buttonState2.e);
            default:
                W1_2 builder2 = ((b_2) obj).a();
                // Kind 3 also replaces builder field b, which kind 1 leaves as it was.
                builder2.b = new DispatchingFunction0(29, this.owner);
                builder2.c = (c_2) new ButtonStateMapper(this.owner, 2).invoke((c_2) builder2.c);
                return new b_2(builder2);
        }
    }
}
