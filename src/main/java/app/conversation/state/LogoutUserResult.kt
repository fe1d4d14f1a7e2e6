/*
 * Bundles a logout's AuthState with a ClientId and a ConversationStore, without a client id
 * string.
 */
package app.conversation.state

import app.conversation.AuthState
import app.conversation.ClientId
import app.conversation.store.ConversationStore

internal data class LogoutUserResult(
    val conversationKitSettings: ClientId,
    val config: ConversationStore,
    val result: AuthState
) : ConversationAction()
