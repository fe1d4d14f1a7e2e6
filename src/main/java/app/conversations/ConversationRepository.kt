/*
 * Turns conversations from the service into list items and folds them into the screen state,
 * keeping a shared cache in step with what the screen shows. Service calls run on the IO
 * dispatcher and mapping runs on the work dispatcher. Paging merges each new page with the items
 * already in the state, drops the loading row, and refills the cache from the merged list.
 * Single-conversation updates replace one item, re-sort, and write the sorted list back to the
 * cache. Error results and exceptions fall back to a connection status or to the unchanged state.
 */
package app.conversations

import app.conversation.AuthState
import app.conversation.ConversationService
import app.conversation.ErrorState
import app.conversation.Success
import app.conversations.state.success
import app.conversations.state.withConnectionStatus
import comparators.OrderingComparator
import items.ConversationItem
import items.ConversationListItem
import items.LoadingItem
import conversations.list.ConversationsListScreenState
import conversations.list.ConversationsListStatus
import conversations.list.LoadMoreStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.Message
import java.time.LocalDateTime

/**
 * The cache is also read and refilled by excludeConversation, through cache and
 * replaceCachedConversations.
 */
class ConversationRepository(
    val service: ConversationService,
    val ioDispatcher: CoroutineDispatcher,
    val workDispatcher: CoroutineDispatcher,
    val conversationMapper: ConversationItemMapper,
    val cache: ConversationCache,
) {

    /**
     * Returns a copy with a loading row appended at its end, leaving the input list untouched. A
     * list that already holds an item with the loading row's id gets no second one.
     */
    fun appendLoadingItem(
        loadMoreStatus: Int,
        conversations: List<ConversationListItem>
    ): ArrayList<ConversationListItem> {
        val result = ArrayList(conversations)
        val loadingItem = LoadingItem(
            loadMoreStatus,
            conversationMapper.context.getString(R.string.list_loading)
        )
        // A failed load (status 3) gets no loading item
        if (!conversations.any { loadingItem.id == it.id } && loadMoreStatus != 3) {
            result.add(loadingItem)
        }

        return result
    }

    /**
     * An empty mapped result keeps the list as it is and only records the status. A non-empty
     * result is added to the cache before the success state is built from it.
     */
    suspend fun updateConversations(
        state: ConversationsListScreenState,
        status: ConversationsListStatus,
        conversations: List<Conversation>,
        canUserCreateMoreConversations: Boolean
    ): ConversationsListScreenState {
        val result = withContext(workDispatcher) {
            convertConversations(conversations)
        }

        return if (result.isEmpty()) {
            withConnectionStatus(state, status)
        } else {
            cache.add(result)
            success(
                state,
                status,
                result,
                canUserCreateMoreConversations
            )
        }
    }

    /**
     * Fetched items are appended after those already in the state, so both old and new items go
     * into the cache. The returned list and offset are then read from the cache, not from the
     * merged list.
     */
    suspend fun applyFetchedConversations(
        conversations: List<Conversation>,
        state: ConversationsListScreenState,
        canUserCreateMoreConversations: Boolean,
    ): ConversationsListScreenState {
        val fetchedConversations = withContext(workDispatcher) {
            conversations.map { conversationMapper.toConversationItem(it) }
        }

        val newConversations =
            state.conversations.let { it + fetchedConversations }
                .excludeSpecialConversations()

        cache.add(newConversations)

        return state.copy(
            conversations = cache.conversations.values.toList(),
            shouldLoadMore = canUserCreateMoreConversations,
            loadMoreStatus = LoadMoreStatus.NONE,
            currentPaginationOffset = cache.conversations.values.size
        )
    }

    /**
     * Removes the loading row by its reserved id so it never reaches the cache; every other item
     * passes through.
     */
    fun List<ConversationListItem>.excludeSpecialConversations() =
        filter { conversation -> conversation.id != ConversationListItem.LOADING_ID }

    /**
     * On Success, the ConversationsPagination's hasMore decides whether more pages follow. An
     * ErrorState changes the status only on the first page, so a failed later page leaves the
     * shown list in place. Any thrown exception, including a failed cast, gives
     * FAILED_CONVERSATIONS whatever the page.
     */
    suspend fun loadConversationPage(
        state: ConversationsListScreenState,
        isFirstPage: Boolean,
        offset: Int,
    ): ConversationsListScreenState {
        return try {
            when (val result = withContext(ioDispatcher) {
                service.loadPage(offset) as AuthState
            }) {
                is Success<*> -> {
                    val pagination = result.value as ConversationsPagination

                    val fetchedConversations = withContext(workDispatcher) {
                        pagination.conversations.map { conversationMapper.toConversationItem(it) }
                    }

                    val newConversations =
                        state.conversations
                            .let { it + fetchedConversations }
                            .excludeSpecialConversations()

                    // The cache is cleared and refilled from the merged list, so entries missing
                    // from state.conversations drop out of it.
                    replaceCachedConversations(newConversations)

                    val conversations = cache.conversations.values.sortedWith(
                        OrderingComparator(21)
                    )

                    success(
                        state,
                        ConversationsListStatus.SUCCESS,
                        conversations,
                        pagination.hasMore,
                        cache.conversations.values.size
                    )
                }

                is ErrorState -> if (isFirstPage) {
                    withConnectionStatus(
                        state,
                        ConversationsListStatus.FAILED_CONVERSATIONS
                    )
                } else {
                    state
                }
            }
        } catch (exception: Exception) {
            withConnectionStatus(
                state,
                ConversationsListStatus.FAILED_CONVERSATIONS
            )
        }
    }

    /**
     * Clearing first means only the items passed in are added after this call, not merged with
     * older entries.
     */
    fun replaceCachedConversations(
        conversations: List<ConversationListItem>
    ) {
        cache.conversations.clear()
        cache.add(conversations)
    }

    fun withLoadMoreStatus(
        isLoading: Boolean = false,
        isFailed: Boolean = false,
        state: ConversationsListScreenState
    ): ConversationsListScreenState {
        // 1 while loading, 3 after a failure, 2 otherwise
        val loadMoreStatus = if (isLoading) 1 else if (isFailed) 3 else 2
        return state.copy(loadMoreStatus = loadMoreStatus)
    }

    /**
     * Rebuilds the list with conversationItem in place of the item sharing its id, then sorts it.
     * Every other item is copied with a null time replaced by now, while timeText is formatted
     * from the original, possibly null, time. Those other items must be ConversationItem, or the
     * cast throws ClassCastException.
     */
    fun replaceConversation(
        repository: ConversationRepository,
        conversationItem: ConversationListItem,
        state: ConversationsListScreenState,
        conversations: Collection<ConversationListItem>
    ): ConversationsListScreenState {

        var updated = false
        val newConversations = ArrayList<ConversationListItem>()
        conversations.forEach { conversation ->
            if (conversation.id == conversationItem.id) {
                newConversations.add(conversationItem)
                updated = true
            } else {
                val lastUpdatedTime = conversation.time
                newConversations.add(
                    (conversation as ConversationItem).copy(
                        time = lastUpdatedTime ?: LocalDateTime.now(),
                        timeText = repository.conversationMapper.formatTime(
                            lastUpdatedTime
                        )
                    )
                )
            }
        }

        // No id matched, so the item is new to the list and is appended before sorting places it.
        if (!updated) {
            newConversations.add(conversationItem)
        }

        newConversations.sortWith(OrderingComparator(21))

        return state.copy(
            conversations = newConversations.toList()
        )
    }

    /**
     * Fetches the latest copy of one conversation and merges the message into it through the
     * mapper. The unread count passed in comes from the cache, or 0 when the id is not cached. An
     * update from a switched conversation has its unread count forced to 0. Error results and
     * exceptions return the given state unchanged.
     */
    suspend fun updateConversation(
        conversationId: String,
        message: Message,
        state: ConversationsListScreenState,
        markUnread: Boolean = false,
        isUpdateFromSwitchedConversation: Boolean = false
    ): ConversationsListScreenState {
        // Mapping runs on the work dispatcher, and only the fetch itself switches to the IO
        // dispatcher.
        return withContext(workDispatcher) {
            try {
                when (val result = withContext(ioDispatcher) {
                    service.fetchConversation(conversationId) as AuthState
                }) {
                    is Success<*> -> {
                        val conversation = conversationMapper.toConversationItem(result.value as Conversation)
                        val updatedConversation = conversationMapper.updateConversationItem(
                            conversation,
                            message,
                            (result.value as Conversation).myself,
                            markUnread,
                            (cache.conversations[conversationId] as ConversationItem?)?.unreadCount ?: 0
                        )

                        val newState = replaceConversation(
                            this@ConversationRepository,
                            conversationItem = if (isUpdateFromSwitchedConversation) {
                                (updatedConversation as ConversationItem).copy(
                                    unreadCount = 0
                                )
                            } else {
                                updatedConversation
                            },
                            state = state,
                            conversations = cache.conversations.values
                        )
                        // The cache is rebuilt from the sorted list, so later cache lookups see
                        // the merged item and its unread count.
                        replaceCachedConversations(newState.conversations)
                        newState
                    }

                    is ErrorState -> state
                }
            } catch (exception: Exception) {
                state
            }
        }
    }
}
