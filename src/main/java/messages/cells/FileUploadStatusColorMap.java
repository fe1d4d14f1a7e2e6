/*
 * Builds a lookup from DeliveryStatus ordinals to case numbers: PENDING, SENT and FAILED map to 1,
 * 2 and 3, and every other slot is 0. Each entry is guarded by NoSuchFieldError, so a constant
 * missing at run time leaves its slot at 0.
 */
package messages.cells;

import model.DeliveryStatus;

public abstract class FileUploadStatusColorMap {
    public static final int[] $SwitchMap$model$DeliveryStatus;

    static {
        int[] map = new int[DeliveryStatus.values().length];
        try {
            map[DeliveryStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeliveryStatus.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeliveryStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$DeliveryStatus = map;
    }
}
