package zendesk.conversationkit.android.internal.rest.model

/** The app and device a client runs on, as sent to the server. */
data class ClientInfoDto(
    val appPackage: String?,
    val appName: String?,
    val appId: String?,
    val userId: String?,
    val device: String?,
    val os: String?,
    val osVersion: String?,
    val installer: String?,
    val carrier: String?,
    val deviceId: String?
)
