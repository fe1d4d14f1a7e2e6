package campaign

/** What happened to a proactive campaign's message. */
enum class ProactiveCampaignType { SENT, REPLIED_TO, OPENED }
