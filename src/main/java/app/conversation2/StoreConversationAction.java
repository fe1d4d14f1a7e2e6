/*
 * Writes one Conversation into the cache's store as a coroutine body, keyed by conversation.a with
 * Conversation.class given as the type. create builds a fresh instance per run that is bound to
 * the same cache and conversation, and invoke starts it with Unit, which is also what it returns
 * once the put call returns.
 */
package app.conversation2;

import cache.CacheHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import storage.Storage;
import zendesk.conversationkit.android.model.Conversation;

public final class StoreConversationAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CacheHolder cache;
  public final Conversation conversation;

  public StoreConversationAction(CacheHolder cache, Conversation conversation, Continuation completion) {
    super(2, completion);
    this.cache = cache;
    this.conversation = conversation;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new StoreConversationAction(cache, conversation, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Casts its arguments to a scope and a continuation, so any other argument types raise
    // ClassCastException.
    return ((StoreConversationAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failed resume value before anything is written to the store.
    ResultKt.throwOnFailure(obj);
    final Storage storage = cache.store;
    // CachedConversationLookup reads with Conversation.class and an id, and
    // RemoveCachedConversationAction removes by id, so the key written here is the value those two
    // must be given.
    storage.put(conversation.a, Conversation.class, conversation);
    return Unit.INSTANCE;
  }
}
