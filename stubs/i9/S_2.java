// Stands in for kotlin-reflect's TypeProjectionImpl under a shortened name; the variance comes as
// its number counted from 1 (3 = OUT_VARIANCE).
package i9;

import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class S_2 extends Q_2 {
    public S_2(int variance, x_2 type) {
        super(new TypeProjectionImpl(Variance.values()[variance - 1], type.real));
    }
}
