// Stand-in for Firebase's AnalyticsConnector under the app's name (not served): a type.
package analytics;

public interface AnalyticsConnector {
}
