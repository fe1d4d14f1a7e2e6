// Stand-in for androidx.core's Preconditions under the app's name.
package util;

import java.util.Objects;

public final class Requirements {
    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
