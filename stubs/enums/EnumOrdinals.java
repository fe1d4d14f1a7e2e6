// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): the ordinal of a log-event level.
package enums;

public final class EnumOrdinals {
    public static int ordinal(int level) {
        return level;
    }
}
