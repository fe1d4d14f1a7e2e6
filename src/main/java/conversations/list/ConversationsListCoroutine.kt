package conversations.list

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity

/** The list activity's coroutine: loads the list once the user is known and shows each state of it. */
class ConversationsListCoroutine(private val activity: ConversationsListActivity, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.c0
        scope.launch { viewModel.initUserLambda() }
        viewModel.state.collect(ConversationsEventCollector(viewModel, 0))
    }
}
