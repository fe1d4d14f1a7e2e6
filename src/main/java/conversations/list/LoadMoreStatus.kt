package conversations.list

/** The states of the list's last row (ConversationsListScreenState.loadMoreStatus): 3, the default, shows none. */
object LoadMoreStatus {
    const val LOADING = 1
    const val FAILURE = 2
    const val NONE = 3
}
