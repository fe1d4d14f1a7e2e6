package conversations.list

import app.conversation.state.ConversationAction2
import conversations.list.ConversationsListBinder
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity

/**
 * Wires the activity's callbacks and collaborators into the view model before its state is bound.
 */
internal suspend fun ConversationsListActivity.bindConversationsList() {
    val createConversation = c0

    createConversation.onEmpty =
        ConversationsListAction(this, 0)

    createConversation.filter = b0

    createConversation.onComplete =
        ConversationsListAction(this, 1)

    createConversation.onRetryClick =
        ConversationsViewModelAction(createConversation, 0)

    createConversation.onRefresh =
        ConversationsViewModelAction(createConversation, 1)

    createConversation.conversationUseCase = d0

    createConversation.conversationsList = x0

    createConversation.onNavigate =
        ConversationAction2(26, this)

    val mode =
        ConversationsListBinder.create(
            this,
            H,
            a0,
            I
        )

    // Settings are replaced only when they differ from the current ones.
    if (createConversation.state.value.settings !=
        mode
    ) {
        createConversation.state.value =
            createConversation.state.value
                .copy(settings = mode)
    }

    // Binding comes last, so it sees the callbacks and settings assigned above.
    bindState(createConversation)
}
