/*
 * A zero-argument function that returns Unit on every call. Its two shared instances differ only
 * in the mode field, which invoke does not read.
 */
package messages.cells;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final NoOpFunction NO_OP_FIRST;
    public static final NoOpFunction NO_OP_SECOND;
    public final int mode;

    static {
        NO_OP_FIRST = new NoOpFunction(0, 0);
        NO_OP_SECOND = new NoOpFunction(0, 1);
    }

    public NoOpFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override 
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
