// Stands in for the conversation server, the messaging back end that the app talks to and that
// can't be had here: a small HTTP server (the JDK's) on a free loopback port that keeps its app,
// channels and app users in memory. It serves what the app's API interfaces call: a channel's
// settings (the settings URL inside a channel key it issues), login (with a JWT that it issued) and
// logout of app users, app users with their clients (the devices and their push tokens), their
// conversations (with the user's unread count), the messages sent into them (a page at a time,
// older pages before a time; a message can be deleted), files uploaded into them (image or file
// messages by their media type, served back at their URL, which names the file) and the users' activity (typing, read).
// Its realtime side is a WebSocket server (Java-WebSocket) on a port of its own, whose URL the
// channel's settings give: an app user's device connects at v2/apps/<app>/appusers/<app user>, and
// each message stored in one of the user's conversations, by another author or from another of the
// user's devices (the X-Client-Id of the call), is pushed to the user's open connections as the
// conversation and the message. The app reaches it only through its base URL and the channel keys
// it hands out. Each route is a row of method, path and handler.
package server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class ConversationServer(private val pageSize: Int = 25) : Closeable {
    /** A request as it reached the server; header names in any case. */
    class Received(val method: String, val path: String, val headers: Map<String, String>)

    class Reply(val code: Int, val body: Map<String, Any?>? = null, val bytes: ByteArray? = null)

    private class AppUser(val id: String, val appId: String, val userId: String, var token: String?) {
        /** The user's clients by id, as the app sent them last. */
        val clients: MutableMap<String, Map<String, Any?>> = ConcurrentHashMap()
    }

    private class Conversation(val id: String, val appId: String, val appUserId: String, val isDefault: Boolean) {
        @Volatile var metadata: Map<String, Any?>? = null
        val referrals: MutableList<Int> = CopyOnWriteArrayList()
        val messages: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()
        val activity: MutableMap<String, String> = ConcurrentHashMap()

        /** How many messages each author had seen when they last read the conversation. */
        val read: MutableMap<String, Int> = ConcurrentHashMap()

        /** The conversation with its last message, which a list shows as the preview, and the messages of others that its user has not read. */
        fun json() = mapOf("id" to id, "appUserId" to appUserId, "isDefault" to isDefault, "status" to "ACTIVE", "metadata" to metadata, "messages" to messages.takeLast(1),
            "unreadCount" to messages.drop(read[appUserId] ?: 0).count { it["author"] != appUserId })
    }

    private class Route(val method: String, path: String, val handle: (HttpExchange, List<String>) -> Reply) {
        val path = Regex(path)
    }

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val realtimeStarted = CountDownLatch(1)

    /** The realtime connections, each with its app user and client (the device) as its attachment. */
    private val realtime = object : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            val (appId, appUserId) = Regex("/v2/apps/([^/]+)/appusers/([^/?]+)").matchEntire(handshake.resourceDescriptor)?.destructured
                ?: return conn.close(1008, "no route")
            if (appUsers[appUserId]?.appId != appId) return conn.close(1008, "app user not found")
            conn.setAttachment(appUserId to handshake.getFieldValue("X-Client-Id"))
        }
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) = Unit
        override fun onMessage(conn: WebSocket, message: String) = Unit
        override fun onError(conn: WebSocket?, ex: Exception) = Unit
        override fun onStart() = realtimeStarted.countDown()
    }
    private val json = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
    )
    private val channels = ConcurrentHashMap<String, String>()
    private val appUsers = ConcurrentHashMap<String, AppUser>()
    private val conversations = ConcurrentHashMap<String, Conversation>()
    private val uploads = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private var lastReceived = 0.0
    private val secret = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")

    /** The one app this server holds. */
    val appId: String = newId()

    /** Runs once a conversation's page is made and before it is answered (a test stores a message in between). */
    @Volatile var beforeAnswer: (() -> Unit)? = null

    /** Every request, in the order it came. */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    val baseUrl: String
        get() = "http://${http.address.address.hostAddress}:${http.address.port}/"

    private val routes = listOf(
        Route("GET", "channels/([^/]+)/settings") { _, (channelId) ->
            val appId = channels[channelId] ?: return@Route Reply(404, mapOf("error" to "channel not found"))
            Reply(200, mapOf("settings" to mapOf("appId" to appId, "realtimeUrl" to "ws://${http.address.address.hostAddress}:${realtime.port}/")))
        },
        Route("POST", "v2/apps/([^/]+)/login") { exchange, (appId) ->
            val token = exchange.requestHeaders.getFirst("Authorization")
            val fields = body(exchange).orEmpty()
            val userId = fields["userId"] as? String
            when {
                appId != this.appId -> Reply(404, mapOf("error" to "app not found"))
                token.isNullOrEmpty() -> Reply(401, mapOf("error" to "no token"))
                userId == null -> Reply(400, mapOf("error" to "no userId"))
                token != "Bearer ${jwt(userId)}" -> Reply(401, mapOf("error" to "invalid JWT"))
                else -> {
                    val user = appUsers.values.firstOrNull { it.appId == appId && it.userId == userId }
                        ?: AppUser(newId(), appId, userId, null).also { appUsers[it.id] = it }
                    user.token = token
                    keepClient(user, fields)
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
        Route("POST", "v2/apps/([^/]+)/appusers") { exchange, (appId) ->
            if (appId != this.appId) return@Route Reply(404, mapOf("error" to "app not found"))
            val user = AppUser(newId(), appId, newId(), null).also { appUsers[it.id] = it }
            keepClient(user, body(exchange).orEmpty())
            Reply(201, mapOf("appUser" to appUserJson(user)))
        },
        Route("PUT", "v2/apps/([^/]+)/appusers/([^/]+)/clients/([^/]+)") { exchange, (appId, appUserId, clientId) ->
            val user = appUsers[appUserId]?.takeIf { it.appId == appId } ?: return@Route Reply(404, mapOf("error" to "app user not found"))
            val fields = body(exchange).orEmpty()
            if ((fields["client"] as Map<*, *>?)?.get("id") != clientId) return@Route Reply(400, mapOf("error" to "no client $clientId"))
            keepClient(user, fields)
            Reply(200, mapOf("appUser" to appUserJson(user)))
        },
        Route("GET", "v2/apps/([^/]+)/appusers/([^/]+)") { _, (appId, appUserId) ->
            val user = appUsers[appUserId]?.takeIf { it.appId == appId } ?: return@Route Reply(404, mapOf("error" to "app user not found"))
            Reply(200, mapOf("appUser" to appUserJson(user)))
        },
        Route("POST", "v2/apps/([^/]+)/appusers/([^/]+)/conversations") { exchange, (appId, appUserId) ->
            appUsers[appUserId]?.takeIf { it.appId == appId } ?: return@Route Reply(404, mapOf("error" to "app user not found"))
            val fields = body(exchange).orEmpty()
            val isDefault = conversations.values.none { it.appUserId == appUserId }
            val conversation = Conversation(newId(), appId, appUserId, isDefault).also { conversations[it.id] = it }
            @Suppress("UNCHECKED_CAST")
            conversation.metadata = fields["metadata"] as Map<String, Any?>?
            (fields["proactiveMessageId"] as Double?)?.let { conversation.referrals += it.toInt() }
            Reply(201, mapOf("conversation" to conversation.json()))
        },
        Route("GET", "v2/apps/([^/]+)/appusers/([^/]+)/conversations") { exchange, (appId, appUserId) ->
            appUsers[appUserId]?.takeIf { it.appId == appId } ?: return@Route Reply(404, mapOf("error" to "app user not found"))
            val offset = query(exchange)["offset"]?.toIntOrNull() ?: 0
            val all = conversationsOf(appUserId)
            Reply(200, mapOf("conversations" to all.drop(offset).take(pageSize).map { it.json() }, "hasMore" to (offset + pageSize < all.size)))
        },
        Route("GET", "v2/apps/([^/]+)/conversations/([^/]+)") { _, (appId, id) ->
            val conversation = conversation(appId, id) ?: return@Route Reply(404, mapOf("error" to "conversation not found"))
            page(conversation, Double.MAX_VALUE).also { beforeAnswer?.invoke() }
        },
        Route("PUT", "v2/apps/([^/]+)/conversations/([^/]+)") { exchange, (appId, id) ->
            val conversation = conversation(appId, id) ?: return@Route Reply(404, mapOf("error" to "conversation not found"))
            val fields = body(exchange).orEmpty()
            @Suppress("UNCHECKED_CAST")
            (fields["metadata"] as Map<String, Any?>?)?.let { conversation.metadata = it }
            (fields["proactiveMessageId"] as Double?)?.let { conversation.referrals += it.toInt() }
            page(conversation, Double.MAX_VALUE)
        },
        Route("GET", "v2/apps/([^/]+)/conversations/([^/]+)/messages") { exchange, (appId, id) ->
            val conversation = conversation(appId, id) ?: return@Route Reply(404, mapOf("error" to "conversation not found"))
            page(conversation, query(exchange)["before"]?.toDoubleOrNull() ?: Double.MAX_VALUE)
        },
        Route("POST", "v2/apps/([^/]+)/conversations/([^/]+)/messages") { exchange, (appId, id) ->
            val conversation = conversation(appId, id) ?: return@Route Reply(404, mapOf("error" to "conversation not found"))
            val fields = body(exchange).orEmpty()
            val author = fields["author"] as String? ?: return@Route Reply(400, mapOf("error" to "no author"))
            // A text (with its actions, payload and metadata), a form or a form's answers (their fields), as the author sent it.
            Reply(201, mapOf("message" to post(conversation, author, mapOf("type" to "text") + fields - "author", exchange.requestHeaders.getFirst("X-Client-Id"))))
        },
        Route("DELETE", "v2/apps/([^/]+)/conversations/([^/]+)/messages/([^/]+)") { _, (appId, id, messageId) ->
            val conversation = conversation(appId, id) ?: return@Route Reply(404, mapOf("error" to "conversation not found"))
            if (!conversation.messages.removeIf { it["id"] == messageId }) return@Route Reply(404, mapOf("error" to "message not found"))
            Reply(200, emptyMap())
        },
        Route("POST", "v2/apps/([^/]+)/conversations/([^/]+)/files") { exchange, (appId, id) ->
            val conversation = conversation(appId, id) ?: return@Route Reply(404, mapOf("error" to "conversation not found"))
            val author = query(exchange)["author"] ?: return@Route Reply(400, mapOf("error" to "no author"))
            val (name, type, bytes) = filePart(exchange) ?: return@Route Reply(400, mapOf("error" to "no file"))
            val upload = newId().also { uploads[it] = type to bytes }
            // An image upload becomes an image message, any other a file message.
            val file = mapOf("type" to if (type.startsWith("image/")) "image" else "file", "mediaUrl" to "${baseUrl}uploads/$upload?name=${URLEncoder.encode(name, "UTF-8").replace("+", "%20")}",
                "mediaType" to type, "mediaSize" to bytes.size)
            Reply(201, mapOf("message" to post(conversation, author, file, exchange.requestHeaders.getFirst("X-Client-Id"))))
        },
        Route("GET", "uploads/([^/]+)") { exchange, (upload) ->
            val (type, bytes) = uploads[upload] ?: return@Route Reply(404, mapOf("error" to "upload not found"))
            exchange.responseHeaders.add("Content-Type", type)
            Reply(200, bytes = bytes)
        },
        Route("POST", "v2/apps/([^/]+)/conversations/([^/]+)/activity") { exchange, (appId, id) ->
            val conversation = conversation(appId, id) ?: return@Route Reply(404, mapOf("error" to "conversation not found"))
            val fields = body(exchange).orEmpty()
            val author = fields["author"] as String? ?: return@Route Reply(400, mapOf("error" to "no author"))
            conversation.activity[author] = fields["type"] as String? ?: return@Route Reply(400, mapOf("error" to "no type"))
            if (fields["type"] == "CONVERSATION_READ") conversation.read[author] = conversation.messages.size
            Reply(200, emptyMap())
        },
    )

    init {
        http.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start(): ConversationServer = apply {
        http.start()
        realtime.start()
        realtimeStarted.await()
    }

    override fun close() {
        http.stop(0)
        realtime.stop()
    }

    /** Drops the open realtime connections with no closing handshake, as a lost network does. */
    fun dropConnections() = realtime.connections.forEach { it.closeConnection(1006, "dropped") }

    /** Opens a channel of the app and gives its id. */
    fun openChannel(channelId: String = newId()): String = channelId.also { channels[it] = appId }

    /** The channel key of a channel: Base64 of the JSON that names its settings URL. */
    fun channelKey(channelId: String): String {
        val fields = json.toJson(mapOf("settings_url" to "${baseUrl}channels/$channelId/settings"))
        return Base64.getEncoder().encodeToString(fields.toByteArray())
    }

    /** The messages of a conversation, oldest first, as their authors sent them (a text with its payload and metadata). */
    fun messages(conversationId: String): List<Map<String, Any?>> = conversations.getValue(conversationId).messages

    /** The last activity (typing, read) of each author in a conversation. */
    fun activity(conversationId: String): Map<String, String> = conversations.getValue(conversationId).activity

    /** A JWT of the app's for a user (the host's id): what the user's login carries. */
    fun jwt(userId: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val content = listOf("""{"alg":"HS256","typ":"JWT"}""", json.toJson(mapOf("external_id" to userId))).joinToString(".") { encoder.encodeToString(it.toByteArray()) }
        return content + "." + encoder.encodeToString(Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(content.toByteArray()))
    }

    /** The clients of an app user by id, as the app sent them last. */
    fun clients(appUserId: String): Map<String, Map<String, Any?>> = appUsers.getValue(appUserId).clients

    /** A message of the business (an agent) into a conversation. */
    fun reply(conversationId: String, text: String) {
        post(conversations.getValue(conversationId), "business", mapOf("type" to "text", "text" to text))
    }

    /** The proactive messages that a conversation answers. */
    fun referrals(conversationId: String): List<Int> = conversations.getValue(conversationId).referrals

    private fun keepClient(user: AppUser, fields: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        (fields["client"] as Map<String, Any?>?)?.let { user.clients[it["id"] as String] = it }
    }

    private fun conversation(appId: String, id: String) = conversations[id]?.takeIf { it.appId == appId }

    private fun conversationsOf(appUserId: String) = conversations.values.filter { it.appUserId == appUserId }.sortedBy { it.id }

    private fun appUserJson(user: AppUser) = mapOf("id" to user.id, "conversations" to conversationsOf(user.id).map { it.json() })

    /** A conversation with the page of its messages received before a time, and whether older ones exist. */
    private fun page(conversation: Conversation, before: Double): Reply {
        val older = conversation.messages.filter { (it["received"] as Double) < before }
        return Reply(200, mapOf(
            "conversation" to conversation.json(),
            "messages" to older.takeLast(pageSize),
            "hasPrevious" to (older.size > pageSize),
        ))
    }

    /**
     * Stores a message of an author (from a client, the device, if the app's) in a conversation,
     * received now (later than any before), and pushes it to the realtime connections of the
     * conversation's user but the sending device's.
     */
    private fun post(conversation: Conversation, author: String, content: Map<String, Any?>, client: String? = null): Map<String, Any?> = synchronized(this) {
        lastReceived = maxOf(System.currentTimeMillis() / 1000.0, lastReceived + 0.001)
        (mapOf("id" to newId(), "author" to author, "received" to lastReceived) + content).also { message ->
            conversation.messages += message
            val frame = json.toJson(mapOf("conversation" to conversation.json(), "message" to message))
            realtime.connections.filter { it.getAttachment<Pair<String, String?>>()?.let { (user, device) -> user == conversation.appUserId && (author != user || device != client) } == true }
                .forEach { it.send(frame) }
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.query.orEmpty().split("&").filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }

    /** The content type and bytes of the first part of a multipart/form-data body. */
    /** The upload's file: its name, its media type and its bytes. */
    private fun filePart(exchange: HttpExchange): Triple<String, String, ByteArray>? {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() } ?: return null
        val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        val part = body.substringAfter("--$boundary\r\n", "").substringBefore("\r\n--$boundary")
        val headers = part.substringBefore("\r\n\r\n")
        val type = headers.lines().firstOrNull { it.startsWith("Content-Type:", ignoreCase = true) }?.substringAfter(":")?.trim() ?: return null
        val name = headers.substringAfter("filename=\"", "").substringBefore('"')
        return Triple(String(name.toByteArray(Charsets.ISO_8859_1)), type, part.substringAfter("\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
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
        val bytes = reply.bytes ?: reply.body?.let { json.toJson(it).toByteArray() } ?: ByteArray(0)
        if (reply.bytes == null && bytes.isNotEmpty()) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun body(exchange: HttpExchange): Map<String, Any?>? =
        exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let(json::fromJson)

    private fun newId(): String = UUID.randomUUID().toString().replace("-", "")
}
