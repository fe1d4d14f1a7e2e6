/*
 * Keeps the suspended state of storeConversation, with a saved Conversation and an untyped value,
 * so a resume re-enters that method with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import zendesk.conversationkit.android.model.Conversation;

public final class ConversationStoreContinuation extends ContinuationImpl {
  public Object value;
  public Conversation conversation;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public ConversationStoreContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags the call as a resume; OR keeps the step number held in the low bits.
    label |= Integer.MIN_VALUE;
    return repository.storeConversation(null, this);
  }
}
