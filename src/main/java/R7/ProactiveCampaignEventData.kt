package R7

import campaign.ProactiveCampaignType

/** A proactive campaign event's data: its type, the proactive message id and the message count. */
data class ProactiveCampaignEventData(@JvmField val type: ProactiveCampaignType, @JvmField val messageId: String, @JvmField val messageCount: Number)
