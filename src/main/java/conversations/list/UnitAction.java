/*
 * Nine shared no-argument callbacks that do nothing: invoke returns Unit for every index, so the
 * instances differ only in the index they carry. All are built once with arity 0 in the static
 * block and can be passed wherever a Function0 is expected without a new allocation.
 */
package conversations.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final UnitAction ACTION_0;
    public static final UnitAction ACTION_1;
    public static final UnitAction ACTION_2;
    public static final UnitAction ACTION_3;
    public static final UnitAction ACTION_4;
    public static final UnitAction ACTION_5;
    public static final UnitAction ACTION_6;
    public static final UnitAction ACTION_7;
    public static final UnitAction ACTION_8;
    /**
     * Selects a switch case in invoke; every case returns the same Unit, including indexes above
     * 7, which reach the default.
     */
    public final int index;

    static {
        ACTION_0 = new UnitAction(0, 0);
        ACTION_1 = new UnitAction(0, 1);
        ACTION_2 = new UnitAction(0, 2);
        ACTION_3 = new UnitAction(0, 3);
        ACTION_4 = new UnitAction(0, 4);
        ACTION_5 = new UnitAction(0, 5);
        ACTION_6 = new UnitAction(0, 6);
        ACTION_7 = new UnitAction(0, 7);
        ACTION_8 = new UnitAction(0, 8);
    }

    /**
     * arity goes to the Lambda base, and each static instance passes 0 to match Function0.
     */
    public UnitAction(int arity, int id) {
        super(arity);
        this.index = id;
    }

    @Override
    public final Object invoke() {
        switch (index) {
        case 0:
            return Unit.INSTANCE;
        case 1:
            return Unit.INSTANCE;
        case 2:
            return Unit.INSTANCE;
        case 3:
            return Unit.INSTANCE;
        case 4:
            return Unit.INSTANCE;
        case 5:
            return Unit.INSTANCE;
        case 6:
            return Unit.INSTANCE;
        case 7:
            return Unit.INSTANCE;
        default:
            return Unit.INSTANCE;
            
        }
        
    }
}
