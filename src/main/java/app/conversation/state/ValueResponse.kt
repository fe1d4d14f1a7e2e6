/*
 * Wraps a single outcome as an AuthState field, exposed directly to Java.
 */
package app.conversation.state

import app.conversation.AuthState

class ValueResponse(@JvmField val result: AuthState)
