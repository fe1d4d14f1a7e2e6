/*
 * Keeps the suspended state of fetchMessages, so a resume re-enters that method with placeholder
 * arguments and this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchMessagesContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public FetchMessagesContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; the low bits keep the step that was reached.
    label |= Integer.MIN_VALUE;
    // Passes null and 0.0 in place of the original arguments, together with this frame.
    return repository.fetchMessages(null, 0.0, this);
  }
}
