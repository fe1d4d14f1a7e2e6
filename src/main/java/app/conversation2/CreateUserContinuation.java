package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.conversation.ClientId;
import app.conversation.ErrorState;
import kotlin.coroutines.Continuation;
import events.ConversationStore;

/**
 * Saved frame for createUser. The event source, sink and batch are
 * kept across suspensions.
 */
public final class CreateUserContinuation extends ContinuationImpl {
  public ClientId eventSource;
  public ConversationStore eventSink;
  public ErrorState eventBatch;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public CreateUserContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, so createUser reuses this frame.
    label |= Integer.MIN_VALUE;
    return repository.createUser(this);
  }
}
