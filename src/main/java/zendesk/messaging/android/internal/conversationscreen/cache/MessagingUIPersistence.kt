package zendesk.messaging.android.internal.conversationscreen.cache

/** What the conversation screen keeps for one conversation: the composer's text and the forms (c). */
data class MessagingUIPersistence(
    val conversationId: String?,
    val composerText: String? = null,
    val c: MutableMap<String, StoredForm> = LinkedHashMap(),
) {
    companion object {
        /** copy with defaults: each set bit of mask keeps p's own value (bit 1 composerText, bit 2 c). */
        @JvmStatic
        fun a(p: MessagingUIPersistence, composerText: String?, c: MutableMap<String, StoredForm>?, mask: Int) =
            p.copy(
                composerText = if (mask and 2 != 0) p.composerText else composerText,
                c = if (mask and 4 != 0 || c == null) p.c else c,
            )
    }
}
