package provider

import kotlinx.coroutines.CoroutineScope

/** The messaging component of the running app, if one is set: its scope and where proactive replies go. */
class ConversationScope(
    val coroutineScope: CoroutineScope,
    val proactiveReply: (notificationId: Int, kind: Int) -> Unit,
)

object ConversationScopeProvider {
    @Volatile
    var component: ConversationScope? = null

    fun current(): ConversationScope? = component
}
