package zendesk.conversationkit.android.internal.rest.model

/**
 * The app user that a login gives: its id on the server and the host's user id.
 */
data class AppUserResponseDto(
    val appUserId: String,
    val userId: String,
)
