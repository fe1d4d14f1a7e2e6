package zendesk.conversationkit.android.model

/** Who wrote a message: the user's id ([a]), name ([c]), display name ([d]) and avatar. */
data class Author(
    @JvmField val a: String,
    @JvmField val c: String? = null,
    @JvmField val d: String? = null,
    @JvmField val avatarUrl: String? = null
) {
    val displayName: String? get() = d
}
