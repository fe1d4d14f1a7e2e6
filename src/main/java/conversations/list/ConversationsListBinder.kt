package conversations.list

import app.conversation.state.ConversationAction2
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity

/**
 * Wires the activity's callbacks and collaborators into the view model before its state is bound.
 */
internal suspend fun ConversationsListActivity.bindConversationsList() {
    val createConversation = c0

    createConversation.onEmpty =
        ActivityAction(this, 0) as () -> Unit

    createConversation.filter = b0

    createConversation.onComplete =
        ActivityAction(this, 1) as () -> Unit

    createConversation.onRetryClick =
        ConversationsViewModelAction(createConversation, 0)

    createConversation.onRefresh =
        ConversationsViewModelAction(createConversation, 1)

    createConversation.conversationUseCase = d0

    createConversation.conversationsList = x0

    createConversation.onNavigate =
        ConversationAction2(26, this) as (String) -> Unit

    val mode =
        ColorThemes.create(
            this,
            H,
            a0,
            I
        )

    // Settings are replaced only when they differ from the current ones.
    if (createConversation.state.value.colorTheme !=
        mode
    ) {
        createConversation.state.value =
            createConversation.state.value
                .copy(colorTheme = mode)
    }

    // Binding comes last, so it sees the callbacks and settings assigned above.
    bindState(createConversation)
}
