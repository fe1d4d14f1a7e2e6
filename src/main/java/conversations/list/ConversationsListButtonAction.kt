package conversations.list

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView

/** The list screen's buttons: 0 create, 1 the dialog's try again (both create a conversation), 2 back. */
class ConversationsListButtonAction(private val view: ConversationsListScreenView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) view.rendering?.onBack?.invoke() else view.onCreateConversation()
    }
}
