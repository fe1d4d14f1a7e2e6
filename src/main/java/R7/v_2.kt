package R7

import campaign.ProactiveCampaignType

/** A proactive campaign event's data: its type, the proactive message id and the message count. */
data class v_2(@JvmField val a: ProactiveCampaignType, @JvmField val b: String, @JvmField val c: Number)
