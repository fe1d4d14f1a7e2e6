// Stand-in for the Facebook SDK's suggested-events PredictionHistoryManager under a shortened name
// (the SDK is not served here): a keeps the predicted event per path.
package o2;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private static final Map<String, String> history = new HashMap<>();

    public static synchronized void a(String pathId, String predictedEvent) {
        history.put(pathId, predictedEvent);
    }
}
