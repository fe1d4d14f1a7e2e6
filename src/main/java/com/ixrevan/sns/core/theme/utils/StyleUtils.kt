package com.ixrevan.sns.core.theme.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.ixrevan.sns.core.theme.SNSThemeMetric
import com.ixrevan.sns.core.widget.SNSStepView

/**
 * Draws the card of a step row: a bordered card has an outline, a plain one a filled background;
 * a selected row is tinted.
 */
fun SNSStepView.applyStyle(style: SNSThemeMetric.CardStyle) {
    val density = resources.displayMetrics.density
    background = GradientDrawable().apply {
        cornerRadius = 8 * density
        val fill = if (isSelected) 0xFFE3F2FD.toInt() else Color.WHITE
        when (style) {
            SNSThemeMetric.CardStyle.BORDERED -> {
                setColor(fill)
                setStroke((1 * density).toInt(), 0xFFB0BEC5.toInt())
            }
            SNSThemeMetric.CardStyle.PLAIN -> setColor(if (isSelected) fill else 0xFFF5F5F5.toInt())
        }
    }
}
