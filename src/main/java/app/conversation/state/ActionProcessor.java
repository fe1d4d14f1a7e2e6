/*
 * Contract for processing an Action while resuming through a ResultContinuation, returning an
 * untyped Object.
 */
package app.conversation.state;

public interface ActionProcessor {
    Object process(Action action, ResultContinuation resultContinuation);
}
