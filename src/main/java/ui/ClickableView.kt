package ui

import android.content.Context
import android.widget.FrameLayout
import app.functions.LambdaSwitch

/** A view whose tap runs its rendering's onClick (LambdaSwitch kind 3). */
class ClickableView(context: Context) : FrameLayout(context) {
    var rendering = Rendering {}

    init {
        setOnClickListener { LambdaSwitch(3, this).invoke() }
    }

    class Rendering(val onClick: () -> Unit)
}
