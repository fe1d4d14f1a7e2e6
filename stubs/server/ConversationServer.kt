// Stands in for the conversation server, the messaging back end that the app talks to and that
// can't be had here: a small HTTP server (the JDK's) on a free loopback port that keeps its app,
// channels and app users in memory. It serves what the app's API interfaces call: a channel's
// settings (the settings URL inside a channel key it issues), and login and logout of app users.
// The app reaches it only through its base URL and the channel keys it hands out. Each route is a
// row of method, path and handler: conversations, messages and uploads join as more rows.
package server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ConversationServer : Closeable {
    /** A request as it reached the server; header names in any case. */
    class Received(val method: String, val path: String, val headers: Map<String, String>)

    class Reply(val code: Int, val body: Map<String, Any?>? = null)

    private class AppUser(val id: String, val appId: String, val userId: String, var token: String?)

    private class Route(val method: String, path: String, val handle: (HttpExchange, List<String>) -> Reply) {
        val path = Regex(path)
    }

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val json = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
    )
    private val channels = ConcurrentHashMap<String, String>()
    private val appUsers = ConcurrentHashMap<String, AppUser>()

    /** The one app this server holds. */
    val appId: String = newId()

    /** Every request, in the order it came. */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    val baseUrl: String
        get() = "http://${http.address.address.hostAddress}:${http.address.port}/"

    private val routes = listOf(
        Route("GET", "channels/([^/]+)/settings") { _, (channelId) ->
            val appId = channels[channelId] ?: return@Route Reply(404, mapOf("error" to "channel not found"))
            Reply(200, mapOf("settings" to mapOf("appId" to appId)))
        },
        Route("POST", "v2/apps/([^/]+)/login") { exchange, (appId) ->
            val token = exchange.requestHeaders.getFirst("Authorization")
            val userId = body(exchange)?.get("userId") as? String
            when {
                appId != this.appId -> Reply(404, mapOf("error" to "app not found"))
                token.isNullOrEmpty() -> Reply(401, mapOf("error" to "no token"))
                userId == null -> Reply(400, mapOf("error" to "no userId"))
                else -> {
                    val user = appUsers.values.firstOrNull { it.appId == appId && it.userId == userId }
                        ?: AppUser(newId(), appId, userId, null).also { appUsers[it.id] = it }
                    user.token = token
                    Reply(200, mapOf("appUserId" to user.id, "userId" to user.userId))
                }
            }
        },
        Route("POST", "v2/apps/([^/]+)/appusers/([^/]+)/logout") { exchange, (appId, appUserId) ->
            val user = appUsers[appUserId]?.takeIf { it.appId == appId }
            when {
                user == null -> Reply(404, mapOf("error" to "app user not found"))
                user.token == null || user.token != exchange.requestHeaders.getFirst("Authorization") ->
                    Reply(401, mapOf("error" to "not logged in"))
                else -> {
                    user.token = null
                    Reply(200)
                }
            }
        },
    )

    init {
        http.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start(): ConversationServer = apply { http.start() }

    override fun close() = http.stop(0)

    /** Opens a channel of the app and gives its id. */
    fun openChannel(): String = newId().also { channels[it] = appId }

    /** The channel key of a channel: Base64 of the JSON that names its settings URL. */
    fun channelKey(channelId: String): String {
        val fields = json.toJson(mapOf("settings_url" to "${baseUrl}channels/$channelId/settings"))
        return Base64.getEncoder().encodeToString(fields.toByteArray())
    }

    private fun respond(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.removePrefix("/")
        val headers = sortedMapOf<String, String>(String.CASE_INSENSITIVE_ORDER)
        exchange.requestHeaders.forEach { (name, values) -> headers[name] = values.joinToString(",") }
        received += Received(method, path, headers)
        val reply = routes.firstNotNullOfOrNull { route ->
            route.path.matchEntire(path)?.takeIf { route.method == method }?.let { route.handle(exchange, it.groupValues.drop(1)) }
        } ?: Reply(404, mapOf("error" to "no route"))
        val bytes = reply.body?.let { json.toJson(it).toByteArray() } ?: ByteArray(0)
        if (bytes.isNotEmpty()) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun body(exchange: HttpExchange): Map<String, Any?>? =
        exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let(json::fromJson)

    private fun newId(): String = UUID.randomUUID().toString().replace("-", "")
}
