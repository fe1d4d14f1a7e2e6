// Stand-in for Firebase measurement's upload response callback under the app's name (not served).
package measurement;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(String tag, int status, IOException error, byte[] body, Map<String, List<String>> headers);
}
