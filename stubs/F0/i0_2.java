// Stands in for an androidx-datastore class under a shortened name (not served; perhaps
// DataMigrationInitializer, whose companion Defaults.DEFAULT holds): only the no-argument
// constructor that Defaults calls. Its static suspending a(...), which SuspendContinuationIter
// resumes, has no body in the app and no caller, so it is left out.
package F0;

public final class i0_2 {
}
