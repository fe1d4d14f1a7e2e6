/*
 * Holds one AuthState, a Success or an ErrorState, in result.
 */
package app.conversation.state

import app.conversation.AuthState

class AuthOutcome(@JvmField val result: AuthState)
