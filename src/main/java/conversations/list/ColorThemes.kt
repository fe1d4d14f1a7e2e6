package conversations.list

import android.content.Context
import android.content.res.Configuration
import theme.ChatDetails

/** The list's colours: the user's dark or light ones as the device's night mode asks, else the messaging settings' ones. */
object ColorThemes {
    fun create(context: Context, settings: ChatDetails?, darkColors: ChatDetails?, lightColors: ChatDetails?): ChatDetails? {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        return (if (night) darkColors else lightColors) ?: settings
    }
}
