package com.ixrevan.sns.core.theme

import com.ixrevan.sns.internal.core.theme.ThemeValue

/** The colours a custom theme can set. */
enum class SNSColorElement {
    CAMERA_CONTENT,
}

/** The metrics a custom theme can set. */
enum class SNSThemeMetric {
    CARD_STYLE;

    enum class CardStyle(val value: String) {
        PLAIN("plain"),
        BORDERED("bordered"),
    }
}

/**
 * A theme the host app gives the SDK: colours by element, metrics by name.
 */
class SNSCustomTheme(
    val colors: Map<SNSColorElement, ThemeValue.ColorValue> = emptyMap(),
    val metrics: Map<SNSThemeMetric, ThemeValue> = emptyMap(),
)
