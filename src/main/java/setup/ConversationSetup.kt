/*
 * Builds a screen's theme colours, taking each from the user's settings, then the channel's, then
 * a fixed default.
 */
package setup

import android.app.Activity
import config.ConversationSettings
import settings.ConversationSource
import theme.ChatDetails

/**
 * Each colour falls back on its own: if the user's onActionColor is null and the channel's is set,
 * the channel's is used, while primaryColor may still come from the user.
 */
object ConversationSetup {
    /** The screen's theme: the user's colours ([user]) over the channel's ([channel]) over the defaults. */
    @JvmStatic
    fun create(activity: Activity, source: ConversationSource?, channel: ConversationSettings?, user: ConversationSettings?): ChatDetails =
        ChatDetails(
            primaryColor = user?.primaryColor ?: channel?.primaryColor ?: 0xFF17494D.toInt(),
            onPrimaryColor = user?.onPrimaryColor ?: channel?.onPrimaryColor ?: 0xFFFFFFFF.toInt(),
            actionColor = user?.actionColor ?: channel?.actionColor ?: 0xFF1F73B7.toInt(),
            onActionColor = user?.onActionColor ?: channel?.onActionColor ?: 0xFFFFFFFF.toInt(),
        )
}
