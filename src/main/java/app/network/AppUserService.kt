/*
 * Retrofit suspend calls that sign an app user in and out. Each POST sends a JSON body, puts the
 * caller's token in the Authorization header and fills path ids.
 */
package app.network

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

import zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto
import zendesk.conversationkit.android.internal.rest.user.model.LoginRequestBody
import zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody

internal interface AppUserService {
    @POST("v2/apps/{appId}/login")
    @Headers("Content-Type:application/json")
    suspend fun login(
        @Path("appId") appId: String,
        @Header("Authorization") token: String,
        @Body body: LoginRequestBody
    ): AppUserResponseDto

    /**
     * Returns Unit, so success is known only by the call finishing without an exception.
     */
    @POST("v2/apps/{appId}/appusers/{appUserId}/logout")
    @Headers("Content-Type:application/json")
    suspend fun logout(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") token: String,
        @Body body: LogoutRequestBody
    )
}
