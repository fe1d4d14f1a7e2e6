/*
 * Holds a network status outcome, which the reducer sends on as ConversationAction2 kind 7.
 */
package app.conversation.state

import app.conversation.AuthState

class ConversationStatusResult(@JvmField val result: AuthState)
