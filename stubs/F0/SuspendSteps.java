// Stands in for an androidx-datastore class (not served) that the rewrite named
// com.google.firebase.messaging.q_2, a name the app's InstanceProvider builder also has: the smallest
// owner of SuspendContinuationI and SuspendContinuationN, its two suspending steps I() and n()
// (perhaps RunOnce's runIfNeeded, which holds a lock, and awaitComplete; unsure). Nothing creates one.
package F0;

import kotlin.coroutines.Continuation;

public interface SuspendSteps {
    Object I(Continuation continuation);

    Object n(Continuation continuation);
}
