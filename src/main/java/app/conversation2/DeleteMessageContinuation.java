package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import state.MessageRecord;

/**
 * Saved frame for deleteMessage. The final repository2 is re-entered, while repository and
 * messageRecord are saved state.
 */
public final class DeleteMessageContinuation extends ContinuationImpl {
  public ConversationRepository repository;
  public MessageRecord messageRecord;
  public Object result;
  public int label;
  public final ConversationRepository repository2;

  public DeleteMessageContinuation(ConversationRepository repository2, Continuation completion) {
    super(completion);
    this.repository2 = repository2;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume of this frame.
    label |= Integer.MIN_VALUE;
    return repository2.deleteMessage(null, this);
  }
}
