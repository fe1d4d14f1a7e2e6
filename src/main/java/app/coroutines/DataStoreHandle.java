/*
 * Store contract: a data Flow plus a suspending update that takes a Function2 transform.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataStoreHandle {
    kotlinx.coroutines.flow.Flow getData();

    Object update(Function2 function2, Continuation continuation);
}
