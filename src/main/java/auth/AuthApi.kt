/*
 * Declares the conversation server's v2 endpoints as suspending calls for Retrofit. Each call puts
 * the app id into its path and returns an ApiResponse, and calls with a body send an ApiRequest.
 * User calls sit under the app's appusers path. Calls on a conversation address it by its id
 * directly under the app, without a user id.
 */
package auth

import app.api.ApiRequest
import app.api.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The conversation server's API for an app's users: their conversations, messages and uploads. */
interface AuthApi {
    /**
     * Posts a new app user of the app, described by the request body.
     */
    @POST("v2/apps/{appId}/appusers")
    suspend fun createUser(@Path("appId") appId: String, @Body body: ApiRequest): ApiResponse

    /**
     * Fetches one app user by id.
     */
    @GET("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun getUser(@Path("appId") appId: String, @Path("appUserId") appUserId: String): ApiResponse

    /** Replaces the app user's client of the body (its push token) by id. */
    @PUT("v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}")
    suspend fun updateClient(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Path("clientId") clientId: String,
        @Body body: ApiRequest,
    ): ApiResponse

    /**
     * Posts a new conversation for the given app user, built from the body.
     */
    @POST("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun createConversation(@Path("appId") appId: String, @Path("appUserId") appUserId: String, @Body body: ApiRequest): ApiResponse

    /**
     * Sends offset as a query parameter, so an offset of 20 adds ?offset=20 to the path.
     */
    @GET("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun listConversations(@Path("appId") appId: String, @Path("appUserId") appUserId: String, @Query("offset") offset: Int): ApiResponse

    @GET("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun getConversation(@Path("appId") appId: String, @Path("conversationId") conversationId: String): ApiResponse

    /**
     * Puts the body's changes onto the conversation with this id.
     */
    @PUT("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun updateConversation(@Path("appId") appId: String, @Path("conversationId") conversationId: String, @Body body: ApiRequest): ApiResponse

    /**
     * Retrofit writes the Double through its toString, so a before of 1.5 becomes ?before=1.5.
     */
    @GET("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun getMessages(@Path("appId") appId: String, @Path("conversationId") conversationId: String, @Query("before") before: Double): ApiResponse

    @POST("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun sendMessage(@Path("appId") appId: String, @Path("conversationId") conversationId: String, @Body body: ApiRequest): ApiResponse

    /**
     * Deletes the one message with this id from the conversation.
     */
    @DELETE("v2/apps/{appId}/conversations/{conversationId}/messages/{messageId}")
    suspend fun deleteMessage(@Path("appId") appId: String, @Path("conversationId") conversationId: String, @Path("messageId") messageId: String): ApiResponse

    /**
     * The file goes as a single multipart part, and author travels as a query parameter beside it.
     */
    @Multipart
    @POST("v2/apps/{appId}/conversations/{conversationId}/files")
    suspend fun uploadFile(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Query("author") author: String,
        @Part source: MultipartBody.Part,
    ): ApiResponse

    /**
     * Posts the user's activity in the conversation from the body.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/activity")
    suspend fun sendActivity(@Path("appId") appId: String, @Path("conversationId") conversationId: String, @Body body: ApiRequest): ApiResponse
}
