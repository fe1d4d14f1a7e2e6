/*
 * Seven shared one-argument function constants, each fixing a kind. Six of them discard any
 * argument, null included, and the seventh returns a copy made by
 * MessagingUIPersistence.copyDefault.
 */
package conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence;

/**
 * A one-argument function picked by kind. Kinds 0 to 5 ignore the argument and return Unit. Any
 * other kind hands its argument to MessagingUIPersistence.copyDefault with "" and null.
 */
public final class ConstantSink extends Lambda implements Function1 {
    public final int kind;

    /**
     * The first parameter is passed to Lambda as the arity and the second becomes kind. Every
     * constant below uses arity 1.
     */
    public ConstantSink(int i, int i1)
    { super(i);this.kind = i1; }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            default:
                // The argument must be a MessagingUIPersistence, or the cast throws
                // ClassCastException.
                return MessagingUIPersistence.copyDefault((MessagingUIPersistence)obj, "", null, 5);
        }
    }

    /**
     * Whatever the names suggest, kinds 0 to 5 all return Unit without reading the argument.
     */
    public static final ConstantSink INTEGER_SINK = new ConstantSink(1, 0);

    public static final ConstantSink BOOLEAN_SINK = new ConstantSink(1, 1);

    public static final ConstantSink DOUBLE_SINK = new ConstantSink(1, 2);

    public static final ConstantSink STRING_SINK = new ConstantSink(1, 3);

    public static final ConstantSink DOUBLE_SINK_2 = new ConstantSink(1, 4);

    public static final ConstantSink STRING_SINK_2 = new ConstantSink(1, 5);

    public static final ConstantSink PERSISTENCE_RESET = new ConstantSink(1, 6);
}
