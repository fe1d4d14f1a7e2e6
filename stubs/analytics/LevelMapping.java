// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): log level of each log-event level ordinal.
package analytics;

public final class LevelMapping {
    public static final int[] ordinals = {0, 1, 2, 3, 4, 5};
}
