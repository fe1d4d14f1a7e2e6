/*
 * Keeps the suspended state of upsertConversation, including a typing source, an id and a
 * Conversation, so a resume re-enters that method with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import events.TypingActivity;
import zendesk.conversationkit.android.model.Conversation;

public final class ConversationUpsertContinuation extends ContinuationImpl {
  public int label;
  /**
   * A mutable saved copy of a repository, separate from the final repository2 that invokeSuspend
   * re-enters.
   */
  public ConversationRepository repository;
  public TypingActivity source;
  public String conversationId;
  public Conversation conversation;
  public Object result;
  public final ConversationRepository repository2;

  public ConversationUpsertContinuation(ConversationRepository repository2, Continuation completion) {
    super(completion);
    this.repository2 = repository2;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume, and the step number stays in the low bits.
    label |= Integer.MIN_VALUE;
    return repository2.upsertConversation(null, this);
  }
}
