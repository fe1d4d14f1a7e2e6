package conversation

import action.ScreenAction

/** Takes the screen's actions (LambdaSwitch kinds 20 and 21 hand it the no-op ones). */
fun interface ActionStore {
    fun dispatch(action: ScreenAction)
}

/** Holds the store that the screen's actions go to. */
class ConversationController(val store: ActionStore)
