// Stand-in for Firebase measurement's uploader under the app's name (not served): handleResponse
// takes an upload's response.
package measurement;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class UploadHandler {
    public void handleResponse(String tag, int status, IOException error, byte[] body, Map<String, List<String>> headers) {
    }
}
