package app.filter

import conversations.list.ConversationsListScreenState
import conversations.list.FilterChangeHandler

/** Hands each new screen state on to the screen. */
class ConversationFilter(private val screen: (ConversationsListScreenState) -> Unit) {
    fun dispatch(change: FilterChangeHandler) = screen(change.state)
}
