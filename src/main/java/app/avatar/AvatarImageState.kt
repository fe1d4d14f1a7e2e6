/*
 * Holds how an avatar image is shown: an optional source URI, whether it animates, a size
 * resource, an optional background color and an optional circular mask.
 */
package app.avatar

import android.net.Uri
import androidx.annotation.ColorInt

data class AvatarImageState constructor(
    val uri: Uri? = null,
    val shouldAnimate: Boolean = true,
    val avatarSize: Int = R.dimen.zuia_conversation_log_avatar,
    @ColorInt val backgroundColor: Int? = null,
    val mask: Mask = Mask.NONE,
) {
    enum class Mask {
        NONE,
        CIRCLE,
    }
}
