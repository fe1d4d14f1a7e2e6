/*
 * Shared two-argument no-op that returns Unit.
 */
package app.imagecell;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairAction extends Lambda implements Function2 {
    public static final StringPairAction instance = new StringPairAction(2);

    public StringPairAction(int arity) {
        super(arity);
    }

    // Accepts two strings and ignores them.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts still run, so a non-String argument throws ClassCastException, while null
        // arguments pass.
        String str = (String) obj;
        String str2 = (String) obj2;
        return Unit.INSTANCE;
    }
}
