package app.flow;

/**
 * An interface representing a value holder.
 */
public interface ValueHolder extends kotlinx.coroutines.flow.SharedFlow {
    /**
     * The current value. Nothing here says whether it may be null.
     */
    Object getValue();
}
