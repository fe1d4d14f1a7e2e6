/*
 * Runs the coroutine body for one proactive-campaign analytics report. It builds a
 * ProactiveCampaignAnalyticsDTO from its constructor values, the current time formatted by
 * DateFormats.formatter and the owner's conversationId, then passes the DTO to
 * owner.analytics.send. label marks the resume point: 0 on the first call, and 1 once send has
 * suspended and later resumes.
 */
package app.proactive

import W7.j_2
import campaign.ProactiveCampaignType
import dates.DateFormats
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import y3.i3
import zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsDTO

class SendAnalyticsCoroutine(
    val owner: ProactiveCampaignTracker,
    val conversationId: String,
    val campaignType: ProactiveCampaignType,
    val messageCount: Int,
    completion: Continuation<Unit>?
) : j_2(2, completion),
    Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
    var label: Int = 0

    /**
     * Returns a fresh instance with the same four values and the given completion, so each run
     * starts with its own label at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendAnalyticsCoroutine(owner, conversationId, campaignType, messageCount, completion as Continuation<Unit>)
    }

    override fun invoke(scope: CoroutineScope?, completion: Continuation<Unit>?): Any? {
        // Starts that fresh copy with a successful Unit result, so the receiver's own label is
        // never advanced.
        return (create(scope, completion as Continuation<*>) as SendAnalyticsCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                i3.b(result)
                val formattedDate = DateFormats.formatter.format(Date())
                val proConversationId = owner.conversationId
                val dto =
                    ProactiveCampaignAnalyticsDTO(conversationId, campaignType, formattedDate, messageCount, proConversationId)
                // label is set before calling send so that, if send suspends, the resumed call
                // takes branch 1 and does not send the DTO again.
                label = 1
                if (owner.analytics.send(dto, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> i3.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
