/*
 * Holds the immutable state of the conversations list screen, with defaults for an empty, idle
 * screen before any data arrives.
 */
package conversations.list

import app.conversation.ConnectionStatus
import items.ConversationListItem
import theme.ChatDetails

/**
 * currentPaginationOffset starts at 0, the offset that reloading uses for the first page, and
 * loadMoreStatus starts at LoadMoreStatus.NONE.
 */
data class ConversationsListScreenState(
    val colorTheme: ChatDetails? = null,
    val title: String = "",
    val description: String = "",
    val logoUrl: String = "",
    val isMultiConvoEnabled: Boolean = false,
    val canUserCreateMoreConversations: Boolean = false,
    val conversations: List<ConversationListItem> = listOf(),
    val connectionStatus: ConnectionStatus? = null,
    val showDeniedPermission: Boolean = false,
    val createConversationState: Int = 4,
    val conversationsListState: ConversationsListStatus = ConversationsListStatus.IDLE,
    val shouldLoadMore: Boolean = false,
    val currentPaginationOffset: Int = 0,
    val loadMoreStatus: Int = LoadMoreStatus.NONE
)
