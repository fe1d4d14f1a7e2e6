package messaging

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import provider.ConversationScope

/**
 * Tells the messaging component about a proactive message: kind 1 the screen opened from its
 * notification, 2 the user replied to it. A null id reports nothing.
 */
class ProactiveReplyCoroutine(
    val notificationId: Int?,
    val component: ConversationScope,
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        notificationId?.let { component.proactiveReply(it, kind) }
    }
}
