package conversations.list

import app.conversation.state.ConversationAction2
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity

/**
 * Wires the activity's callbacks and collaborators into the view model before its state is bound.
 */
internal suspend fun ConversationsListActivity.bindConversationsList() {
    val viewModel = c0

    viewModel.onEmpty =
        ActivityAction(this, 0) as () -> Unit

    viewModel.filter = b0

    viewModel.onComplete =
        ActivityAction(this, 1) as () -> Unit

    viewModel.onRetryClick =
        ConversationsViewModelAction(viewModel, 0)

    viewModel.onRefresh =
        ConversationsViewModelAction(viewModel, 1)

    viewModel.conversationUseCase = d0

    viewModel.conversationsList = x0

    viewModel.onNavigate =
        ConversationAction2(26, this) as (String) -> Unit

    val colorTheme =
        ColorThemes.create(
            this,
            H,
            a0,
            I
        )

    // Settings are replaced only when they differ from the current ones.
    if (viewModel.state.value.colorTheme !=
        colorTheme
    ) {
        viewModel.state.value =
            viewModel.state.value
                .copy(colorTheme = colorTheme)
    }

    // Binding comes last, so it sees the callbacks and settings assigned above.
    bindState(viewModel)
}
