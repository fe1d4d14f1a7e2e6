package zendesk.android.settings.internal.model

/**
 * The settings of a channel: the app that its conversations belong to, and the URL of the server's
 * realtime connection (none: the server has none).
 */
data class SettingsDto(
    val appId: String,
    val realtimeUrl: String? = null,
)
