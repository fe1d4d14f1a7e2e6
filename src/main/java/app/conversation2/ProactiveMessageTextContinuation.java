/*
 * Keeps the suspended state of getProactiveMessageText, so a resume re-enters that method with a
 * null argument and this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProactiveMessageTextContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public ProactiveMessageTextContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; OR preserves the step number held in the low bits.
    label |= Integer.MIN_VALUE;
    return repository.getProactiveMessageText(null, this);
  }
}
