package app.wiring

/**
 * The settings the components are started with: the API's base URL and the channel key, which
 * names the settings URL. It is the Storage that SettingsRepository reads.
 */
class ComponentConfig(
    val baseUrl: String,
    override var channelKey: String?,
) : Storage
