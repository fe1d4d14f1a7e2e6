package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataStoreHandle {
    x9.i_2 getData();

    /**
     * Takes a Continuation, so callers must invoke it as a suspending call.
     */
    Object update(Function2 function2, Continuation continuation);
}
