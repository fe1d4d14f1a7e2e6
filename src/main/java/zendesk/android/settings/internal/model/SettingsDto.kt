package zendesk.android.settings.internal.model

/**
 * The settings of a channel: the app that its conversations belong to.
 */
data class SettingsDto(
    val appId: String,
)
