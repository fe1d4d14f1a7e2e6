/*
 * Asks to log a user in using a JWT string.
 */
package app.conversation.state

internal data class LoginUserAction(val jwt: String) : Action() {
    override fun toString(): String = "LoginUser(jwt=$jwt)"
}
