package zendesk.conversationkit.android.internal.rest.user.model

/**
 * Logs the app user out; the token goes in the Authorization header.
 */
class LogoutRequestBody
