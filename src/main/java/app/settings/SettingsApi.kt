/*
 * Declares the Retrofit call that fetches settings with a GET to a full URL given on each call,
 * sent with a fixed API version header.
 */
package app.settings

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url
import zendesk.android.settings.internal.model.SettingsResponseDto

internal interface SettingsApi {
    @Headers("X-Zendesk-Api-Version:2021-01-01")
    @GET
    suspend fun requestSettings(
        @Url settingsUrl: String,
    ): SettingsResponseDto
}
