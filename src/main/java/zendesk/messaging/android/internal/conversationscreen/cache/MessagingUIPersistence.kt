package zendesk.messaging.android.internal.conversationscreen.cache

/** What the conversation screen keeps for one conversation: the composer's text and the forms. */
data class MessagingUIPersistence(
    val conversationId: String?,
    val composerText: String? = null,
    val forms: MutableMap<String, StoredForm> = LinkedHashMap(),
) {
    companion object {
        /** copy with defaults: each set bit of mask keeps p's own value (bit 1 composerText, bit 2 forms). */
        @JvmStatic
        fun copyDefault(p: MessagingUIPersistence, composerText: String?, forms: MutableMap<String, StoredForm>?, mask: Int) =
            p.copy(
                composerText = if (mask and 2 != 0) p.composerText else composerText,
                forms = if (mask and 4 != 0 || forms == null) p.forms else forms,
            )
    }
}
