/*
 * Reads one Conversation by id from the cache's store as a coroutine body: create builds a fresh
 * instance per run bound to the same cache and id, and invoke starts it with Unit. Before reading,
 * the switch maps boxed primitive class names to their primitive classes. For Conversation, the
 * name matches none of the cases, so the read always ends at the generic lookup with
 * Conversation.class.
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

public final class CachedConversationLookup extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CacheHolder cache;
  public final String conversationId;

  public CachedConversationLookup(CacheHolder cache, String conversationId, Continuation completion) {
    super(2, completion);
    this.cache = cache;
    this.conversationId = conversationId;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new CachedConversationLookup(cache, conversationId, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Casts its two arguments to a scope and a continuation, so any other argument types raise
    // ClassCastException here.
    return ((CachedConversationLookup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure, so the store is never read in that
    // case.
    ResultKt.throwOnFailure(obj);
    final Storage storage = cache.store;
    // Boxed primitive type names are read back with their primitive class.
    final String name = Conversation.class.getName();
    // Each case matches on the hash and then confirms with equals, because different strings can
    // share a hash code.
    switch (name.hashCode()) {
      case -2056817302:
        if (name.equals("java.lang.Integer")) {
          return (Conversation) storage.get(Integer.TYPE, conversationId);
        }
        break;
      case -527879800:
        if (name.equals("java.lang.Float")) {
          return (Conversation) storage.get(Float.TYPE, conversationId);
        }
        break;
      case 344809556:
        if (name.equals("java.lang.Boolean")) {
          return (Conversation) storage.get(Boolean.TYPE, conversationId);
        }
        break;
      case 398795216:
        if (name.equals("java.lang.Long")) {
          return (Conversation) storage.get(Long.TYPE, conversationId);
        }
        break;
    }
    // Every class name outside the four cases reaches this line, Conversation included.
    return storage.get(Conversation.class, conversationId);
  }
}
