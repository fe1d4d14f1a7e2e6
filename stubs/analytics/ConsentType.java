// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): the consent types.
package analytics;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
