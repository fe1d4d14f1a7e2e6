package app.conversations.state

import conversations.list.ConversationsListScreenState
import conversations.list.ConversationsListStatus
import conversations.list.LoadMoreStatus
import items.ConversationListItem

/** The state with a new list status. */
fun withConnectionStatus(state: ConversationsListScreenState, status: ConversationsListStatus) =
    state.copy(conversationsListState = status)

/** The state showing [conversations], more to load when [hasMore], the next page from [offset], no page loading. */
fun success(
    state: ConversationsListScreenState,
    status: ConversationsListStatus,
    conversations: List<ConversationListItem>,
    hasMore: Boolean,
    offset: Int = conversations.size,
) = state.copy(
    conversationsListState = status,
    conversations = conversations,
    shouldLoadMore = hasMore,
    currentPaginationOffset = offset,
    loadMoreStatus = LoadMoreStatus.NONE,
)
