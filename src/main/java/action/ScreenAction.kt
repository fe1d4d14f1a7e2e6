package action

/**
 * Base of the conversation screen's actions (conversation.LoadMoreMessages, SendTextMessage, the
 * NoOp* singletons …).
 */
abstract class ScreenAction
