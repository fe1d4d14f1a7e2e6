package zendesk.conversationkit.android.internal.rest.model

/** A client of the conversation server, as sent to it. */
data class ClientDto(
    val id: String,
    val status: String? = null,
    val lastSeen: String? = null,
    val platform: String,
    val integrationId: String?,
    val pushToken: String?,
    val appVersion: String?,
    val displayName: String? = null,
    val info: ClientInfoDto?
) {
    /** The callers' form with a defaults mask: every defaulted parameter is null, as passed. */
    constructor(
        id: String, status: String?, lastSeen: String?, platform: String, integrationId: String?, pushToken: String?,
        appVersion: String?, displayName: String?, info: ClientInfoDto?, mask: Int, marker: Any?
    ) : this(id, status, lastSeen, platform, integrationId, pushToken, appVersion, displayName, info)
}
