// Stands in for the video-ident call server and its room (a remote service that can't be had):
// serves the call's languages, opens a room for the applicant, takes the uploaded pictures and
// carries the chat both ways as the JSON text of the app's wire format, in this process: it
// decodes what the applicant sends and encodes what the moderator sends.
package videocall

import com.ixrevan.sns.internal.core.data.source.applicant.remote.AvailableLanguageDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

open class VideoCallServer {
    /** A chat message as the wire carries it: its type and its payload's fields. */
    data class Message(val type: String, val payload: Map<String, String?> = emptyMap())

    /** The JSON text of the messages that the moderator's side sends into the room. */
    var onData: ((String) -> Unit)? = null
    /** The applicant's messages, decoded from their text. */
    val sent = mutableListOf<Message>()
    val rooms = mutableListOf<String>()
    private var uploads = 0

    open suspend fun availableLanguages(): List<AvailableLanguageDto> =
        listOf(AvailableLanguageDto("en", "English"), AvailableLanguageDto("de", "Deutsch"))

    /** The access token and room name of a new call. */
    open suspend fun startCall(language: String?): Pair<String, String> = "token" to "room-${language ?: "en"}"

    /** The applicant's identity in the room. */
    open suspend fun connect(accessToken: String, roomName: String): String {
        rooms += roomName
        return "applicant"
    }

    /** The id the server gives the uploaded picture. */
    open suspend fun upload(bytes: ByteArray): String = "image-${++uploads}"

    open fun send(text: String) {
        val message = Json.parseToJsonElement(text).jsonObject
        sent += Message(
            message.getValue("type").jsonPrimitive.content,
            message["payload"]?.jsonObject?.mapValues { it.value.jsonPrimitive.contentOrNull }.orEmpty(),
        )
    }

    /** The moderator's message into the room, as JSON text. */
    fun receive(message: Message) {
        val text = buildJsonObject {
            put("type", message.type)
            if (message.payload.isNotEmpty()) putJsonObject("payload") { message.payload.forEach { (key, value) -> put(key, value) } }
        }
        onData?.invoke(text.toString())
    }
}
