package app.ui.form;

import com.google.android.gms.internal.measurement.W1_2;

import coil.decode.dispatch.DispatchingFunction0;

import conversation.R;

import Ib.ButtonRendering;
import Ib.ButtonState;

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
        // Kinds 0 and 2 map the button's state (Ib.ButtonState). Kinds 1 and 3 rebuild its rendering (Ib.ButtonRendering)
        // by applying 0 or 2 to the state in builder field c.
        switch (this.kind) {
            case 0:
                ButtonState buttonState = (ButtonState) obj;
                conversation.FormState state = owner.state;
                boolean pending = state.pending;
                String text = owner.getResources().getString(R.string.form_next);
                Integer textColor = owner.state.buttonTextColor;
                buttonState.getClass();
                // The text comes from a string resource. The progress flag (pending) and background
                // come from the form's state, and its text colour fills both of the last two slots.
                return new ButtonState(text, pending, state.buttonColor, textColor, textColor);
            case 1:
                W1_2 builder = ((ButtonRendering) obj).toBuilder();
                builder.c = (ButtonState) new ButtonStateMapper(this.owner, 0).invoke((ButtonState) builder.c);
                return new ButtonRendering(builder);
            case 2:
                ButtonState buttonState2 = (ButtonState) obj;
                boolean pending2 = owner.state.pending;
                String text2 = owner.getResources().getString(R.string.form_send);
                Integer backgroundColor = buttonState2.backgroundColor;
                // Takes a different string and the state's pending flag, but keeps the item's own
                // colours.
                return new ButtonState(text2, pending2, backgroundColor, buttonState2.labelColor, buttonState2.progressColor);
            default:
                W1_2 builder2 = ((ButtonRendering) obj).toBuilder();
                // Kind 3 also replaces builder field b, which kind 1 leaves as it was.
                builder2.b = new DispatchingFunction0(29, this.owner);
                builder2.c = (ButtonState) new ButtonStateMapper(this.owner, 2).invoke((ButtonState) builder2.c);
                return new ButtonRendering(builder2);
        }
    }
}
