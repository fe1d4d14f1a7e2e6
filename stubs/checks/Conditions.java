// Stand-in for CameraX's Preconditions under the app's name: hands on to androidx.core's Preconditions.
package checks;

import androidx.core.util.Preconditions;

public final class Conditions {
    public static <T> T requireNonNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void requireArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void requireState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
