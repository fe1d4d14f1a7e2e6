/*
 * A step-view card for a language choice that starts from the plain card style. Whenever its
 * drawable state changes, it switches to the bordered style if the custom theme asks for it.
 */
package com.ixrevan.sns.videoident.presentation

import android.content.Context
import android.util.AttributeSet
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.helper.ThemeHelper
import com.ixrevan.sns.core.theme.SNSThemeMetric
import com.ixrevan.sns.core.theme.utils.applyStyle
import com.ixrevan.sns.core.widget.SNSStepView

open class SNSVideoIdentLanguageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_VideoIdentLanguageItemViewStyle,
    defStyleRes: Int = R.style.Widget_SNSVideoIdentLanguageItemView,
) : SNSStepView(context, attrs, defStyleAttr, defStyleRes, DEFAULT_CARD_STYLE) {

    public override fun drawableStateChanged() {
        super.drawableStateChanged()

        // With no custom theme, the view keeps whatever style the superclass applied.
        ThemeHelper.getCustomTheme()?.also { theme ->
            val cardStyleValue = ThemeHelper.resolveCardStyle(theme, DEFAULT_CARD_STYLE)
            val cardStyle = SNSThemeMetric.CardStyle.BORDERED

            // Only the bordered value triggers restyling; any other resolved value leaves the view
            // as it is.
            if (cardStyleValue == cardStyle.value) {
                this.applyStyle(cardStyle)
            }
        }
    }
}

/**
 * The plain style is passed to the base view and used as the lookup default.
 */
private val DEFAULT_CARD_STYLE = SNSThemeMetric.CardStyle.PLAIN
