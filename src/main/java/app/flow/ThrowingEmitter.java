package app.flow;

import kotlin.coroutines.Continuation;

/*
 * A class representing a throwing emitter.
 */
public final class ThrowingEmitter implements kotlinx.coroutines.flow.FlowCollector {

    /**
     * Error instance.
     */
    public final Throwable error;

    /**
     * Constructs a new throwing emitter.
     *
     * @param error error instance
     */
    public ThrowingEmitter(Throwable error) {
        this.error = error;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Every emit fails with the stored error, so a collector wrapped in this never receives a
        // value.
        throw rethrow(this.error);
    }

    // Rethrows the error unchanged, even when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so checked exceptions pass through unwrapped. Declaring
        // RuntimeException as the return type lets callers write "throw".
        throw (T) thrown;
    }
}
