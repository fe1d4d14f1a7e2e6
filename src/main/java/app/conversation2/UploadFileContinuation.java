/*
 * Keeps the suspended state of uploadFile, with a cursor, a key and five untyped slots, so a
 * resume re-enters that method with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UploadFileContinuation extends ContinuationImpl {
  public String cursor;
  public Object result;
  public int label;
  public Object first;
  public Object second;
  public Object third;
  public String key;
  public Object fourth;
  public Object fifth;
  public final ConversationRepository repository;

  public UploadFileContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume, and the step number stays in the low bits.
    label |= Integer.MIN_VALUE;
    // Passes two nulls in place of the original arguments, together with this frame.
    return repository.uploadFile(null, null, this);
  }
}
