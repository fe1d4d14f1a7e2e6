/*
 * Holds the suspended state of ConversationRepository.sendAttachment, so a resume re-enters that
 * method with this frame instead of fresh arguments.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AttachmentContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public AttachmentContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit flags a resume, while the low bits still hold the step that was
    // reached.
    label |= Integer.MIN_VALUE;
    return repository.sendAttachment(null, this);
  }
}
