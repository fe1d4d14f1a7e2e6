package items

/** Where the list shows new items: the position the mapper gives each one. */
data class ChatDetails(val position: Int = 0)
