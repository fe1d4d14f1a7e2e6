/*
 * Keeps the suspended state of the two-argument createConversation, so a resume re-enters it with
 * a null argument and this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CreateConversationContinuation extends ContinuationImpl {
  /**
   * The two mutable repository fields are saved state, separate from the final repository that is
   * used for re-entry.
   */
  public ConversationRepository firstRepository;
  public ConversationRepository secondRepository;
  public String conversationId;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public CreateConversationContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    // Targets the two-argument overload; ConversationPersistContinuation drives the four-argument
    // one.
    return repository.createConversation(null, this);
  }
}
