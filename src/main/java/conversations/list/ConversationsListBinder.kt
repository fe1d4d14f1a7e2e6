package conversations.list

import app.conversation.state.ConversationAction2
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity

/**
 * Wires the activity's callbacks and collaborators into the view model before its state is bound.
 */
internal suspend fun ConversationsListActivity.bindConversationsList() {
    val createConversation = viewModel

    createConversation.onEmpty =
        ActivityAction(this, 0) as () -> Unit

    createConversation.filter = filter

    createConversation.onComplete =
        ActivityAction(this, 1) as () -> Unit

    createConversation.onRetryClick =
        ConversationsViewModelAction(createConversation, 0)

    createConversation.onRefresh =
        ConversationsViewModelAction(createConversation, 1)

    createConversation.conversationUseCase = useCase

    createConversation.conversationsList = permissions

    createConversation.onNavigate =
        ConversationAction2(26, this) as (String) -> Unit

    val mode =
        ConversationsListBinder.create(
            this,
            colors,
            darkColors,
            lightColors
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
