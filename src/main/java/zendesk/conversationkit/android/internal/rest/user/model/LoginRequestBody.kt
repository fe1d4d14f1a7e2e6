package zendesk.conversationkit.android.internal.rest.user.model

/**
 * Logs the host's user in; the token goes in the Authorization header.
 */
data class LoginRequestBody(
    val userId: String,
)
