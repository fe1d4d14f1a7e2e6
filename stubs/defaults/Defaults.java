// Stand-in for the default value a library's provider hands out (its library is unknown).
package defaults;

public final class Defaults {
    public static final Object instance = new Object();
}
