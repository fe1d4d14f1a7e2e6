/*
 * Holds a lookup from DeliveryStatus ordinal to case number: PENDING 1, SENT 2 and FAILED 3, with
 * 0 for other constants.
 */
package messages.cells;

import model.DeliveryStatus;

public abstract class SendStatusSwitchMapTwo {
    public static final int[] $SwitchMap$conversation$DeliveryStatus;

    static {
        // The array is sized from values(), so a new constant gets a slot that stays 0.
        int[] iArr = new int[DeliveryStatus.values().length];
        try {
            iArr[DeliveryStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[DeliveryStatus.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[DeliveryStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$conversation$DeliveryStatus = iArr;
    }
}
