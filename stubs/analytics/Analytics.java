// Stands in for the analytics service (not served) whose events the app logs, such as the unread
// count: the one call the app makes.
package analytics;

import java.util.Map;

public interface Analytics {
    void logEvent(String name, Map params, Object extra);
}
