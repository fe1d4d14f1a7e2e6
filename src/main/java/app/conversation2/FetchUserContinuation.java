package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved frame for fetchUser, carrying only the result and label.
 */
public final class FetchUserContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public FetchUserContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, so fetchUser reuses this frame.
    label |= Integer.MIN_VALUE;
    return repository.fetchUser(this);
  }
}
