/*
 * Lets the four-argument createConversation suspend and resume: invokeSuspend records the resumed
 * value and then re-enters that overload with three nulls and this frame.
 */
package app.conversation2;

import auth.AuthApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved frame for createConversation. The exception, api and id survive each suspension
 * here.
 */
public final class ConversationPersistContinuation extends ContinuationImpl {
  public Object exception;
  public AuthApi api;
  public String conversationId;
  public Object result;
  public int label;
  public final ConversationRepository repository;

  public ConversationPersistContinuation(ConversationRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit flags a resume; OR leaves the saved step in the low bits unchanged.
    label |= Integer.MIN_VALUE;
    // Targets the four-argument overload, unlike CreateConversationContinuation, which re-enters
    // the two-argument one.
    return repository.createConversation(null, null, null, this);
  }
}
