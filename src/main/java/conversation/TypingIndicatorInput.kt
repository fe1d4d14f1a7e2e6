package conversation

import action.ScreenAction
import typing.TypingState

/** The composer started or stopped typing in the conversation. */
data class TypingIndicatorInput(val state: TypingState, val conversationId: String) : ScreenAction()
