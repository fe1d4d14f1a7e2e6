/*
 * Adapts a one-argument callback to Function1, casting the incoming argument by kind and mostly
 * returning Unit.
 */
package app.ui.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import values.ValueHolder;

public final class BooleanCallback extends kotlin.jvm.internal.Lambda implements Function1 {

    /**
     * 0, 1, 2, 4, 5 and 6 expect a Boolean, 3 a ValueHolder, and any other value a String; a
     * mismatched argument throws ClassCastException before the callback runs.
     */
    public final int kind;
    public final Function1 callback;

    public BooleanCallback(int kind, Function1 callback) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // The unboxed value is discarded; the call only makes a null Boolean throw
                // NullPointerException before the callback is reached.
                bool.booleanValue();
                this.callback.invoke(bool);
                return Unit.INSTANCE;
            case 1:
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                this.callback.invoke(bool2);
                return Unit.INSTANCE;
            case 2:
                Boolean bool3 = (Boolean) obj;
                bool3.booleanValue();
                this.callback.invoke(bool3);
                return Unit.INSTANCE;
            case 3:
                ValueHolder holder = (ValueHolder) obj;
                // The only kind that returns the callback's result, turned into a String; a null
                // result throws NullPointerException.
                return this.callback.invoke(holder).toString();
            case 4:
                Boolean bool4 = (Boolean) obj;
                bool4.booleanValue();
                this.callback.invoke(bool4);
                return Unit.INSTANCE;
            case 5:
                Boolean bool5 = (Boolean) obj;
                bool5.booleanValue();
                this.callback.invoke(bool5);
                return Unit.INSTANCE;
            case 6:
                Boolean bool6 = (Boolean) obj;
                bool6.booleanValue();
                this.callback.invoke(bool6);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                this.callback.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
