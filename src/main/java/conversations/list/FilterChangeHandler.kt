package conversations.list

/** A new screen state of [viewModel] for the screen to show. */
class FilterChangeHandler(val viewModel: ConversationsViewModel, val state: ConversationsListScreenState, val kind: Int)
