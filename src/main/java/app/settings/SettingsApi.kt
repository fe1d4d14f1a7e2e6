package app.settings

import ra.f_2
import ra.k
import ra.y_2
import zendesk.android.settings.internal.model.SettingsResponseDto

internal interface SettingsApi {
    /**
     * Every settings request carries this fixed API version header.
     */
    @k("X-Zendesk-Api-Version:2021-01-01")
    @f_2
    suspend fun requestSettings(
        @y_2 settingsUrl: String,
    ): SettingsResponseDto
}
