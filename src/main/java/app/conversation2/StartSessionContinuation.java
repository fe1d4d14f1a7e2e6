/*
 * Keeps the suspended state of startSession, so a resume re-enters that method with this frame as
 * its only argument.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StartSessionContinuation extends ContinuationImpl {
  public ConversationRepository unusedRepository;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public StartSessionContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume; OR leaves the step number in the low bits as it was.
    label |= Integer.MIN_VALUE;
    return repository.startSession(this);
  }
}
