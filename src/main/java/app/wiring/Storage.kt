package app.wiring

/**
 * Where the channel key is kept; SettingsRepository reads it on each uncached fetch.
 */
interface Storage {
    val channelKey: String?
}
