package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved frame for sendActivity, carrying only the result and label.
 */
public final class SendActivityContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public SendActivityContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume, so sendActivity reuses this frame.
    label |= Integer.MIN_VALUE;
    return repository.sendActivity(null, this);
  }
}
