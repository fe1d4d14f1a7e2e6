package messaging

import app.conversation.ConversationService
import app.conversation.ProactiveMessageEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.OpenedProactiveMessage
import model.ProactiveMessage
import model.RepliedToProactiveMessage

/**
 * Tells the messaging component's listeners about a proactive message (its id the notification's):
 * kind 1 the screen opened from its notification, 2 the user replied to it. A null id reports nothing.
 */
class ProactiveReplyCoroutine(
    val notificationId: Int?,
    val component: MessagingScope,
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = notificationId ?: return
        val service = component.messagingComponent?.components?.conversationService?.get() as ConversationService? ?: return
        val message = ProactiveMessage(id.toString(), 1)
        service.publish(ProactiveMessageEvent(if (kind == 1) OpenedProactiveMessage(message) else RepliedToProactiveMessage(message)))
    }
}
