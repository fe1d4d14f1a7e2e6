/*
 * Fetches settings by parsing the stored channel key into fields, requesting the settings URL they
 * carry and returning the settings from the response.
 */
package app.settings

import app.channel.parseChannelKeyFields
import app.errors.InvalidChannelKey
import app.json.JsonMapper
import app.wiring.Storage
import zendesk.android.internal.ChannelKeyFields
import zendesk.android.settings.internal.model.SettingsDto

internal class SettingsRepository(
    private val api: SettingsApi,
    private val mapper: JsonMapper,
    private val storage: Storage,
) {
    suspend fun fetchSettings(): SettingsDto = api.requestSettings(channelKeyFields().settingsUrl).settings

    private fun channelKeyFields(): ChannelKeyFields {
        val fields = parseChannelKeyFields(storage.channelKey, mapper)
        // A key that fails to parse throws InvalidChannelKey, which SettingsLoader turns into an
        // Unexpected failure.
        return fields ?: throw InvalidChannelKey
    }
}
