// Stands in for dagger's Preconditions.checkNotNullFromProvides.
package app.support;

public final class NullChecks {
    public static Object requireProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
