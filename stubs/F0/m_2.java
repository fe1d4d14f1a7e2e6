// Stands in for an androidx-datastore class under a shortened name (not served): the smallest owner
// of SuspendContinuationMA, its suspending a(value) that the frame calls back. Nothing creates one.
package F0;

import kotlin.coroutines.Continuation;

public interface m_2 {
    Object a(Object value, Continuation continuation);
}
