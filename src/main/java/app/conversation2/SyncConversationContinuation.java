/*
 * Lets fetchConversation suspend and resume: invokeSuspend records the resumed value and re-enters
 * that method with a null argument and this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved frame for fetchConversation, holding the conversation across a suspension.
 */
public final class SyncConversationContinuation extends ContinuationImpl {
  public Object conversation;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public SyncConversationContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; OR keeps the step number in the low bits intact.
    label |= Integer.MIN_VALUE;
    return repository.fetchConversation(null, this);
  }
}
