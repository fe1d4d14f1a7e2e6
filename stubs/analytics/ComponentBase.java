// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): a component with its log.
package analytics;

public class ComponentBase {
    private final AnalyticsLog log = new AnalyticsLog();

    public AnalyticsLog getLog() {
        return log;
    }
}
