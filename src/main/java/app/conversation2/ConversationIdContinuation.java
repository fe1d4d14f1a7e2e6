/*
 * Keeps the suspended state of resolveConversationId, including a saved conversation id, so a
 * resume re-enters that method with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConversationIdContinuation extends ContinuationImpl {
  public String conversationId;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public ConversationIdContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags the re-entry as a resume; the low bits still hold the step that was
    // reached.
    label |= Integer.MIN_VALUE;
    return repository.resolveConversationId(null, this);
  }
}
