package conversation

/** The conversation screen's header action for the conversation [conversationId], by [kind]: 1 close (ConversationClickHandler kind 1). */
class CloseConversationAction(private val conversationId: String?, private val config: PermissionRequester, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ConversationClickHandler(config.router.activity, 1).invoke(conversationId)
    }
}
