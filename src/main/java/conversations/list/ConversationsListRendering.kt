package conversations.list

/** What the conversations list runs when an item is clicked. */
class ConversationsListRendering(val onItemClick: (Any?) -> Unit)
