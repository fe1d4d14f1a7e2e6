/*
 * Keeps the suspended state of updateMetadata, so a resume re-enters that method with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MetadataContinuation extends ContinuationImpl {
  /**
   * A mutable saved repository reference, separate from the final repository2 that is used for
   * re-entry.
   */
  public ConversationRepository repository;
  public Object result;
  public int label;
  public final ConversationRepository repository2;

  public MetadataContinuation(ConversationRepository repository2, Continuation completion) {
    super(completion);
    this.repository2 = repository2;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume, and the step stays in the low bits.
    label |= Integer.MIN_VALUE;
    return repository2.updateMetadata(null, this);
  }
}
