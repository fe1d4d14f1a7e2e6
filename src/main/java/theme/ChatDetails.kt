package theme

/** The messaging screens' colours (ARGB ints). */
data class ChatDetails(
    @JvmField val primaryColor: Int,
    @JvmField val onPrimaryColor: Int,
    @JvmField val actionColor: Int,
    @JvmField val onActionColor: Int,
    @JvmField val messageColor: Int = primaryColor,
    @JvmField val onMessageColor: Int = onPrimaryColor,
    @JvmField val inboundMessageColor: Int = 0xFFF4F4F4.toInt(),
    @JvmField val systemMessageColor: Int = 0xFF767676.toInt(),
    @JvmField val backgroundColor: Int = 0xFFFFFFFF.toInt(),
    @JvmField val onBackgroundColor: Int = 0xFF000000.toInt(),
)
