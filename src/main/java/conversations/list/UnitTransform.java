/*
 * Four shared one-argument callbacks. Indexes 0, 1 and 3 cast their argument to ub.a_2, ub.b_2 or
 * String and return Unit. Index 2 returns its argument cast to ConversationsListCallbacks.
 */
package conversations.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitTransform extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final UnitTransform TRANSFORM_0;
    public static final UnitTransform TRANSFORM_1;
    public static final UnitTransform TRANSFORM_2;
    public static final UnitTransform TRANSFORM_3;
    public final int index;

    static {
        TRANSFORM_0 = new UnitTransform(1, 0);
        TRANSFORM_1 = new UnitTransform(1, 1);
        TRANSFORM_2 = new UnitTransform(1, 2);
        TRANSFORM_3 = new UnitTransform(1, 3);
    }

    public UnitTransform(int arity, int id) {
        super(arity);
        this.index = id;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (index) {
        case 0: {
            // The casts run even though the values are unused, so a wrong argument type throws
            // ClassCastException, while null passes.
            ub.a_2 value = (ub.a_2) argument;
            return Unit.INSTANCE;
        }
        case 1: {
            ub.b_2 value = (ub.b_2) argument;
            return Unit.INSTANCE;
        }
        case 2:
            return (ConversationsListCallbacks) argument;
        // Covers index 3 and any larger index.
        default: {
            String string = (String) argument;
            return Unit.INSTANCE;
        }
            
        }
        
    }
}
