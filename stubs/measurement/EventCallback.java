// Stand-in for Firebase measurement's event callback under the app's name (not served).
package measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String origin, String name, Bundle params);
}
