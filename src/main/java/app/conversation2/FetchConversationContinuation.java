package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.conversation.state.ClientFactory;
import app.conversation.state.MessageRequest;

/**
 * Saved frame for sendMessage3. The request, ids, token and channel are kept across suspensions.
 */
public final class FetchConversationContinuation extends ContinuationImpl {
  public int label;
  public ClientFactory request;
  public String conversationId;
  public String token;
  public MessageRequest channel;
  public String clientId;
  public Object result;
  public final ConversationRepository repository;

  public FetchConversationContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume, so sendMessage3 continues from this frame's label and fields.
    label |= Integer.MIN_VALUE;
    return repository.sendMessage3(null, this);
  }
}
