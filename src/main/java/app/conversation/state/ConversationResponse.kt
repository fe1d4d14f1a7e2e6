/*
 * Holds one call's outcome as an AuthState, exposed to Java as a field.
 */
package app.conversation.state

import app.conversation.AuthState

class ConversationResponse(@JvmField val result: AuthState)
