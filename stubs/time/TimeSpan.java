// Stand-in for kotlin-stdlib's Duration (an inline class) as Java sees it: its raw value.
package time;

public final class TimeSpan {
    public final long rawValue;

    public TimeSpan(long rawValue) {
        this.rawValue = rawValue;
    }
}
