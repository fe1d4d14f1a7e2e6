/*
 * Keeps the suspended state of listConversations, so a resume re-enters that method with this
 * frame rather than with a real argument.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConversationListContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public ConversationListContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, and OR keeps the step number in the low bits intact.
    label |= Integer.MIN_VALUE;
    return repository.listConversations(null, this);
  }
}
