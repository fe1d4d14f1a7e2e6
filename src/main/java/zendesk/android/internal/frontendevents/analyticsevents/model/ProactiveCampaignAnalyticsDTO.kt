package zendesk.android.internal.frontendevents.analyticsevents.model

import campaign.ProactiveCampaignType

/** One proactive campaign analytics event. */
data class ProactiveCampaignAnalyticsDTO(
    val proactiveMessageId: String,
    val type: ProactiveCampaignType,
    val timestamp: String,
    val messageCount: Int,
    val conversationId: String?,
)
