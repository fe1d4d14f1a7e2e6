package app.channel

import android.util.Base64
import app.json.JsonMapper
import zendesk.android.internal.ChannelKeyFields

/**
 * A channel key is Base64 of a JSON object that names the settings URL; null when the key is
 * missing or cannot be read.
 */
fun parseChannelKeyFields(channelKey: String?, mapper: JsonMapper): ChannelKeyFields? {
    if (channelKey == null) return null
    return try {
        mapper.moshi.adapter(ChannelKeyFields::class.java).fromJson(String(Base64.decode(channelKey, Base64.DEFAULT)))
    } catch (e: Exception) {
        null
    }
}
