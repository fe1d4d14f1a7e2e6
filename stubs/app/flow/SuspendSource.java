// Stands in for a kotlinx-coroutines shared-flow internal under another name (its frame keeps a slot
// and the flow): only the suspending process(continuation) that the frame calls back. Nothing in
// the app creates one.
package app.flow;

import kotlin.coroutines.Continuation;

public interface SuspendSource {
    Object process(Continuation continuation);
}
