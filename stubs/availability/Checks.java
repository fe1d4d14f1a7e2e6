// Stand-in for Play services' Preconditions under the app's name.
package availability;

import java.util.Objects;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
