/*
 * Keeps the suspended state of fetchConversations, including a saved repository reference, so a
 * resume re-enters that method with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchConversationsContinuation extends ContinuationImpl {
  public ConversationRepository savedRepository;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public FetchConversationsContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume, while OR keeps the step number in the low bits.
    label |= Integer.MIN_VALUE;
    // Passes 0 for the int argument together with this frame.
    return repository.fetchConversations(0, this);
  }
}
