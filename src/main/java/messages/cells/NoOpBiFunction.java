/*
 * A two-argument function that ignores its arguments and returns Unit. The two shared instances
 * differ only in mode, which invoke never reads, so either can serve as an empty callback.
 */
package messages.cells;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpBiFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final NoOpBiFunction NO_OP_CONSUMER;
    public static final NoOpBiFunction NO_OP_STRING_CONSUMER;
    public final int mode;

    public NoOpBiFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    static {
        NO_OP_CONSUMER = new NoOpBiFunction(2, 0);
        NO_OP_STRING_CONSUMER = new NoOpBiFunction(2, 1);
    }

    @Override 
    public final Object invoke(final Object obj, final Object obj2) {
        return Unit.INSTANCE;
    }
}
