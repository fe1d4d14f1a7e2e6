package zendesk.conversationkit.android.model

import model.DeliveryStatus

/** A message: its id, its local id (kept while it is being sent) and its delivery status. */
data class Message(
    @JvmField val a: String,
    @JvmField val j: String = a,
    @JvmField val status: DeliveryStatus = DeliveryStatus.SENT
)
