package app.conversation.state

import zendesk.conversationkit.android.model.Message

/**
 * Events and followingAction must always be supplied. The other values default to null or empty.
 */
data class Continues(
    override val newAccessLevel: ConversationResult? = null,
    override val events: List<Message>,
    override val supplementaryActions: List<Action> = emptyList(),
    val followingAction: Action
) : ConversationResult()
