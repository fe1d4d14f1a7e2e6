package app.proactive

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsDTO

/** Where proactive campaign analytics go: send takes its continuation (a suspending call). */
fun interface ProactiveAnalytics {
    fun send(dto: ProactiveCampaignAnalyticsDTO, cont: Continuation<Any?>): Any?
}

/** Sends the analytics of proactive campaigns (ProactiveEventHandler kind 0) on its scope. */
class ProactiveCampaignTracker(
    val scope: CoroutineScope,
    val analytics: ProactiveAnalytics,
    val conversationId: String?,
)
