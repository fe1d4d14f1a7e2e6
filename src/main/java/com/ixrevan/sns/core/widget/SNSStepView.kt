package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.ixrevan.sns.core.theme.SNSThemeMetric
import com.ixrevan.sns.core.theme.utils.applyStyle

/**
 * A card-like row of a list of steps or choices: its title, in the card style it was made with.
 */
open class SNSStepView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    cardStyle: SNSThemeMetric.CardStyle,
) : TextView(context, attrs, defStyleAttr, defStyleRes) {
    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        isClickable = true
        applyStyle(cardStyle)
    }
}
