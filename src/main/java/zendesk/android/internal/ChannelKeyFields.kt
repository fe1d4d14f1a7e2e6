package zendesk.android.internal

import com.squareup.moshi.Json

/**
 * The fields of a channel key.
 */
data class ChannelKeyFields(
    @Json(name = "settings_url") val settingsUrl: String,
)
