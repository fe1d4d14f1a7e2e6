/*
 * Runs the app's HTTP wiring, AppComponents built from context, network and push modules, against
 * an in-process ConversationServer that records every request it gets. The tests cover several
 * behaviours: settings are fetched once and cached on success, while failures are fetched again
 * each time, the client sends its default headers, and an app user logs in and out through
 * Retrofit. Two OkHttp behaviours are also checked: an Expect 100-continue body and a 204 that
 * carries a body.
 */
package app.wiring

import android.os.Build
import app.client.Client
import app.context.ContextModule
import app.errors.InvalidChannelKey
import app.errors.NotFound
import app.errors.Unexpected
import app.modules.PushModule
import app.network.AppUserService
import app.network.NetworkModule
import app.result.Failure
import app.result.Success
import app.settings.SettingsLoader
import java.net.ProtocolException
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import server.ConversationServer
import zendesk.conversationkit.android.internal.rest.user.model.LoginRequestBody
import zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody

@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server, which stop() closes
     * afterwards.
     */
    private val server = ConversationServer().start()

    @After
    fun stop() = server.close()

    /**
     * The channel key and the server's base URL go into ComponentConfig. Tests that build their
     * own requests pass null.
     */
    private fun components(channelKey: String?) = AppComponents(
        ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, channelKey)),
        NetworkModule(),
        PushModule(),
    )

    /**
     * Counts the recorded requests whose path ends in /settings.
     */
    private fun settingsFetches() = server.received.count { it.path.endsWith("/settings") }

    @Test
    fun settingsAreFetchedOnceAndCached() = runBlocking {
        // The key is made by the server for a channel it has opened, so the settings request
        // succeeds.
        val loader = components(server.channelKey(server.openChannel())).settingsLoader.get() as SettingsLoader
        val first = loader.loadSettings() as Success
        assertEquals(server.appId, first.value.appId)
        // assertSame shows the second call returns the cached object, and the count of one shows
        // it made no second request.
        assertSame(first.value, (loader.loadSettings() as Success).value)
        assertEquals(1, settingsFetches())
    }

    @Test
    fun settingsOfAnUnknownChannelAreNotFoundAndNotCached() = runBlocking {
        val loader = components(server.channelKey("unknown")).settingsLoader.get() as SettingsLoader
        // An unknown channel gives Failure(NotFound) both times. The loader asks the server again,
        // so two fetches are recorded.
        assertEquals(Failure(NotFound), loader.loadSettings())
        assertEquals(Failure(NotFound), loader.loadSettings())
        assertEquals(2, settingsFetches())
        val unreadable = components("not a channel key").settingsLoader.get() as SettingsLoader
        // A string that is not a channel key ends as Unexpected wrapping the InvalidChannelKey
        // object.
        assertSame(InvalidChannelKey, ((unreadable.loadSettings() as Failure).error as Unexpected).cause)
    }

    @Test
    fun theClientSendsItsHeaders() = runBlocking {
        (components(server.channelKey(server.openChannel())).settingsLoader.get() as SettingsLoader).loadSettings()
        val headers = server.received.single().headers
        assertEquals("application/json", headers["Accept"])
        assertEquals("application/json", headers["Content-Type"])
        assertEquals(Locale.getDefault().toLanguageTag(), headers["Accept-Language"])
        // The User-Agent ends with the SDK version, the Android release and the variant.
        assertTrue(headers["User-Agent"]!!.endsWith("/2.13.0 Android/${Build.VERSION.RELEASE} Variant/Messaging"))
        // The client headers are picked by an X- prefix, ignoring case, and compared as a set of
        // values, so their names and order are not pinned.
        val client = headers.filterKeys { it.startsWith("X-", ignoreCase = true) }.values.toSet()
        assertEquals(setOf("mobile/android/sdk/messaging", "2.13.0", "2021-01-01"), client)
    }

    @Test
    fun anAppUserLogsInAndOut() = runBlocking {
        val api = (components(null).retrofit.get() as Retrofit).create(AppUserService::class.java)
        // The bearer token is a JWT the server issues for user-1. The recorded request shows it
        // sent unchanged as Authorization.
        val token = "Bearer ${server.jwt("user-1")}"
        val user = api.login(server.appId, token, LoginRequestBody("user-1"))
        assertEquals("user-1", user.userId)
        assertEquals(token, server.received.last().headers["Authorization"])
        // A second login with the same token returns an equal user.
        assertEquals(user, api.login(server.appId, token, LoginRequestBody("user-1")))
        api.logout(server.appId, user.appUserId, token, LogoutRequestBody())
        try {
            // After logout the token is refused. The server answers 401, which Retrofit raises as
            // HttpException.
            api.logout(server.appId, user.appUserId, token, LogoutRequestBody())
            fail("a second logout went through")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }

    @Test
    fun aBodyAwaitingContinueIsSentAfterIt() {
        val client = components(null).httpClient.get() as OkHttpClient
        // A raw OkHttp login with Expect: 100-continue. The 200 shows the body still reached the
        // server after the continue exchange.
        val login = Request.Builder().url("${server.baseUrl}v2/apps/${server.appId}/login")
            .header("Authorization", "Bearer ${server.jwt("u")}").header("Expect", "100-continue")
            .post("{\"userId\":\"u\"}".toRequestBody()).build()
        client.newCall(login).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun noContentWithABodyIsAProtocolError() {
        val client = components(null).httpClient.get() as OkHttpClient
        MockWebServer().use { web ->
            web.enqueue(MockResponse().setResponseCode(204).setBody("hello"))
            try {
                client.newCall(Request.Builder().url(web.url("/")).build()).execute()
                fail("the 204 with a body was taken")
            } catch (e: ProtocolException) {
                assertEquals("HTTP 204 had non-zero Content-Length: 5", e.message)
            }
        }
    }
}
