/*
 * Contract for handling an Action, given a Kotlin Continuation, and returning an untyped Object
 * result.
 */
package app.conversation.state;

import kotlin.coroutines.Continuation;

public interface ActionHandler {
    Object handle(Action action, Continuation continuation);
}
