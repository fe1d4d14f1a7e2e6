package handlers

import app.conversation.Event

/** Takes the conversation events handed on to it (ProactiveEventHandler kind 1). */
interface ConversationEventHandler {
    fun handleEvent(event: Event)
}

/** A holder of conversation events. */
interface ConversationEventHolder
