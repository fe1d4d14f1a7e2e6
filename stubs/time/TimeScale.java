// Stand-in for kotlin-stdlib's DurationUnit under the app's name: names the real unit.
package time;

import kotlin.time.DurationUnit;

public enum TimeScale {
    SECONDS(DurationUnit.SECONDS);

    public final DurationUnit unit;

    TimeScale(DurationUnit unit) {
        this.unit = unit;
    }
}
