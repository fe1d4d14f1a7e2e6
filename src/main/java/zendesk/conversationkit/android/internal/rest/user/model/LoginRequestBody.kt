package zendesk.conversationkit.android.internal.rest.user.model

import zendesk.conversationkit.android.internal.rest.model.ClientDto

/**
 * Logs the host's user in from this client; the token goes in the Authorization header.
 */
data class LoginRequestBody(
    val userId: String,
    val client: ClientDto? = null,
)
