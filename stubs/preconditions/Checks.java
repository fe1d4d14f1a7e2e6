// Stand-in for CameraX's Preconditions.checkState under the app's name: hands on to androidx.core's.
package preconditions;

import androidx.core.util.Preconditions;

public final class Checks {
    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
