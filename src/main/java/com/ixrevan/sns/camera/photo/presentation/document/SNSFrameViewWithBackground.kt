package com.ixrevan.sns.camera.photo.presentation.document

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The frame that the document camera shows around the document, in the colour of its state.
 */
class SNSFrameViewWithBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    enum class State {
        DEFAULT,
        RED,
        YELLOW,
        GREEN,
    }
}
