/*
 * Keeps the suspended state of getConversation, with a saved key and an untyped value, so a resume
 * re-enters that method with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetConversationContinuation extends ContinuationImpl {
  public Object value;
  public String key;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public GetConversationContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume; OR keeps the step number in the low bits unchanged.
    label |= Integer.MIN_VALUE;
    return repository.getConversation(null, this);
  }
}
