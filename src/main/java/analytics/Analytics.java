package analytics;

import java.util.Map;

public interface Analytics {
    void logEvent(String name, Map params, Object extra);
}
