/*
 * Lets sendProactiveMessage suspend and resume: invokeSuspend records the resumed value, flags the
 * label and re-enters the method with a null argument and this frame, so progress comes from label
 * and the saved fields.
 */
package app.conversation2;

import auth.AuthApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.conversation.state.MessageRequest;

/**
 * Saved frame for sendProactiveMessage. The names, ids, request, api and lastSeen all persist
 * across suspensions.
 */
public final class ConversationUpdateContinuation extends ContinuationImpl {
  public String nameC;
  public MessageRequest request;
  public String nameD;
  public Object result;
  public int label;
  /**
   * Typed Object, so any value saved here must be cast again when it is read back.
   */
  public Object lastSeen;
  public AuthApi api;
  public String localId;
  public String conversationId;
  public String nameA;
  public String nameB;
  public final ConversationRepository repository;

  public ConversationUpdateContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; OR leaves the step number in the low bits as it was.
    label |= Integer.MIN_VALUE;
    return repository.sendProactiveMessage(null, this);
  }
}
