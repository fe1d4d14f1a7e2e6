package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.conversation.state.PreparePushTokenAction;

/**
 * Saved frame for deleteConversation, holding channelInfo across a suspension.
 */
public final class ChannelInfoContinuation extends ContinuationImpl {
  public PreparePushTokenAction channelInfo;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public ChannelInfoContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, so deleteConversation continues from this frame.
    label |= Integer.MIN_VALUE;
    return repository.deleteConversation(null, this);
  }
}
