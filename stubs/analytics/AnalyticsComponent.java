// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): a measurement component.
package analytics;

public class AnalyticsComponent extends ComponentBase {
}
