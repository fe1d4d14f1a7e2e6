package zendesk.conversationkit.android.model

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import model.DeliveryStatus

/**
 * A message: its id ([a]), author ([b]), delivery [status] (also [c]), time received in epoch
 * seconds ([f]), content ([g]), the local id it keeps while being sent ([j]), and what goes out
 * with it: a quick reply's id ([payload]) and the host's [metadata].
 */
data class Message @JvmOverloads constructor(
    @JvmField val a: String,
    @JvmField val j: String = a,
    @JvmField val status: DeliveryStatus = DeliveryStatus.SENT,
    @JvmField val b: Author? = null,
    @JvmField val f: Double = 0.0,
    @JvmField val g: MessageContent = MessageContent.Text(null),
    @JvmField val payload: String? = null,
    @JvmField val metadata: Map<String, Any>? = null,
) {
    @JvmField
    val c: DeliveryStatus = status

    val author: Author? get() = b
    val content: MessageContent get() = g

    /** When the message was received. */
    fun b(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli((f * 1000).toLong()), ZoneOffset.UTC)

    fun isAuthoredBy(participant: Participant?): Boolean = participant != null && b?.a == participant.b

    fun c(participant: Participant?): Boolean = isAuthoredBy(participant)
}
