/*
 * Screen action carrying composer text to keep for one conversation.
 */
package conversation

import action.ScreenAction

data class PersistComposerText(
    val conversationId: String,
    val composerText: String
) : ScreenAction()
