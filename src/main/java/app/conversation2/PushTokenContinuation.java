package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.conversation.state.PreparePushTokenAction;

/**
 * Saved frame for sendPushToken, holding action across a suspension.
 */
public final class PushTokenContinuation extends ContinuationImpl {
  public PreparePushTokenAction action;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public PushTokenContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, so sendPushToken continues from this frame.
    label |= Integer.MIN_VALUE;
    return repository.sendPushToken(null, this);
  }
}
