// Stand-in for kotlin-stdlib's DurationKt under the shortened name the app uses: hands on to it.
package android.support.v4.media.session;

import kotlin.time.DurationKt;

import time.TimeScale;

public final class a_2 {
    /** toDuration(value, unit) */
    public static long h(int value, TimeScale unit) {
        return DurationKt.toDuration(value, unit.unit);
    }
}
