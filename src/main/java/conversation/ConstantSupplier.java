/*
 * Seven shared no-argument function constants, each picked by kind. Four return Unit, two return
 * the current LocalDateTime and one returns a new random UUID string.
 */
package conversation;

import java.time.LocalDateTime;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSupplier extends Lambda implements Function0 {
    public final int kind;

    /**
     * The first argument is the Lambda arity, 0 for every constant here, and the second selects
     * the branch.
     */
    public ConstantSupplier(int i, int i1)
    { super(i);this.kind = i1; }

    @Override
    public final Object invoke() {
        Unit obj1 = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return obj1;
            case 1:
                return obj1;
            case 2:
                return obj1;
            case 3:
                return obj1;
            case 4:
            case 5:
                // The time is taken on each invoke, not when the constant is created, so repeated
                // calls return later values.
                return LocalDateTime.now();
            default:
                return UUID.randomUUID().toString();
        }
    }

    public static final ConstantSupplier UNIT_A = new ConstantSupplier(0, 0);

    public static final ConstantSupplier UNIT_B = new ConstantSupplier(0, 1);

    public static final ConstantSupplier UNIT_C = new ConstantSupplier(0, 2);

    public static final ConstantSupplier UNIT_D = new ConstantSupplier(0, 3);

    public static final ConstantSupplier NOW_A = new ConstantSupplier(0, 4);

    public static final ConstantSupplier NOW_B = new ConstantSupplier(0, 5);

    public static final ConstantSupplier UUID_SUPPLIER = new ConstantSupplier(0, 6);
}
