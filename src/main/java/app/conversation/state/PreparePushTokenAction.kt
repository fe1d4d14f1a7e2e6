/*
 * Carries one push token string as an Action to prepare.
 */
package app.conversation.state

internal data class PreparePushTokenAction(val pushToken: String) : Action() {
    override fun toString(): String = "PreparePushToken(pushToken=$pushToken)"
}
