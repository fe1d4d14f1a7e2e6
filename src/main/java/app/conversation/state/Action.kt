package app.conversation.state

/** Base of every action dispatched to the conversation store. */
abstract class Action
