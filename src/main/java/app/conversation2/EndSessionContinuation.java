package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved frame for endSession, carrying only the result and label.
 */
public final class EndSessionContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public EndSessionContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, so endSession reuses this frame.
    label |= Integer.MIN_VALUE;
    return repository.endSession(this);
  }
}
