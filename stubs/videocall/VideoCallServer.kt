// Stands in for the video-ident call server and its room (a remote service that can't be had):
// serves the call's languages, opens a room for the applicant, takes the uploaded pictures and
// carries the chat's text messages both ways, in this process.
package videocall

import com.ixrevan.sns.internal.core.data.source.applicant.remote.AvailableLanguageDto

open class VideoCallServer {
    /** Text messages that the moderator's side sends into the room. */
    var onData: ((String) -> Unit)? = null
    val sent = mutableListOf<Any>()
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

    open fun send(message: Any) {
        sent += message
    }

    fun receive(text: String) {
        onData?.invoke(text)
    }
}
