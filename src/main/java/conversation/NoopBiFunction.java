/*
 * A two-argument function that casts its arguments to FormField and String and returns Unit. An
 * argument of another type throws ClassCastException, though null passes.
 */
package conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.form.FormField;

public final class NoopBiFunction extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object obj) {
        FormField prev = (FormField)p1;
        String m = (String)obj;
        return Unit.INSTANCE;
    }

    public NoopBiFunction(int i) {
        super(i);
    }

    public static final NoopBiFunction NOOP_INSTANCE = new NoopBiFunction(2);
}
