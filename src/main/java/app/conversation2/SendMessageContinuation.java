package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.conversation.state.ClientFactory;
import app.conversation.state.MessageRequest;

/**
 * Saved frame for sendMessage. The request, ids, token and message request are kept across suspensions.
 */
public final class SendMessageContinuation extends ContinuationImpl {
  public int label;
  public ClientFactory request;
  public String conversationId;
  public String token;
  public MessageRequest messageRequest;
  public String clientId;
  public Object result;
  public final ConversationRepository repository;

  public SendMessageContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume, so sendMessage continues from this frame's label and fields.
    label |= Integer.MIN_VALUE;
    return repository.sendMessage(null, this);
  }
}
