/*
 * Carries one outcome as an AuthState, in a field that Java reads directly.
 */
package app.conversation.state

import app.conversation.AuthState

class ConversationSendResult(@JvmField val result: AuthState)
