package com.ixrevan.sns.core.presentation.helper

import android.content.res.Configuration
import android.view.View
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.theme.SNSCustomTheme
import com.ixrevan.sns.core.theme.SNSThemeMetric
import com.ixrevan.sns.internal.core.theme.ThemeValue

/**
 * Reads the host app's custom theme, if it set one.
 */
object ThemeHelper {
    private var customTheme: SNSCustomTheme? = null

    @JvmStatic
    fun getCustomTheme(): SNSCustomTheme? = customTheme

    @JvmStatic
    fun setCustomTheme(theme: SNSCustomTheme?) {
        customTheme = theme
    }

    /** The theme's colour of the element for the dark or light mode, as an ARGB long; null if unset. */
    @JvmStatic
    fun getColor(theme: SNSCustomTheme, element: SNSColorElement, isDark: Boolean): Long? {
        val color = theme.colors[element] ?: return null
        return (if (isDark) color.dark else color.light)?.toLong()
    }

    @JvmStatic
    fun isDark(view: View): Boolean =
        view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** The theme's card style value, or the default's. */
    @JvmStatic
    fun resolveCardStyle(theme: SNSCustomTheme, default: SNSThemeMetric.CardStyle): String =
        (theme.metrics[SNSThemeMetric.CARD_STYLE] as? ThemeValue.StyleValue)?.value ?: default.value
}
