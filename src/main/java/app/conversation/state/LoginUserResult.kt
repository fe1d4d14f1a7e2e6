/*
 * Bundles a login's AuthState with a ClientId, a ConversationStore and a client id string.
 */
package app.conversation.state

import app.conversation.AuthState
import app.conversation.ClientId
import app.conversation.store.ConversationStore

internal data class LoginUserResult(
    val conversationKitSettings: ClientId,
    val config: ConversationStore,
    val result: AuthState,
    val clientId: String
) : ConversationAction()
