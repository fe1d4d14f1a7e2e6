/*
 * Removes one conversation from the cache's store by its id as a coroutine body. create builds a
 * fresh instance per run that is bound to the same cache and id, and invoke starts it with Unit.
 * It returns Unit once the remove call returns, so it yields no value to its caller.
 */
package app.conversation2;

import cache.CacheHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveCachedConversationAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CacheHolder cache;
  public final String conversationId;

  public RemoveCachedConversationAction(CacheHolder cache, String conversationId, Continuation completion) {
    super(2, completion);
    this.cache = cache;
    this.conversationId = conversationId;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new RemoveCachedConversationAction(cache, conversationId, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Casts its arguments to a scope and a continuation, so any other argument types raise
    // ClassCastException.
    return ((RemoveCachedConversationAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failed resume value, so in that case nothing is removed.
    ResultKt.throwOnFailure(obj);
    cache.store.remove(conversationId);
    return Unit.INSTANCE;
  }
}
