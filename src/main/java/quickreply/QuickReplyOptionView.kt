package quickreply

import android.content.Context
import android.widget.Button
import app.functions.LambdaSwitch
import app.quickreply.QuickReplyOptionState as QuickReplyOption

/** One quick-reply option; a tap runs LambdaSwitch kind 5 (hand the option on, mark it selected). */
class QuickReplyOptionView(context: Context) : Button(context) {
    var rendering = QuickReplyOptionRendering(QuickReplyOption("", "", null), null)
        set(value) {
            field = value
            text = value.option.text
        }

    var state: QuickReplyOptionState? = null
        private set

    init {
        setOnClickListener { LambdaSwitch(5, this).invoke() }
    }

    fun updateState(state: QuickReplyOptionState) {
        this.state = state
    }
}

/** The option shown and what a tap hands its id and text to. */
class QuickReplyOptionRendering(val option: QuickReplyOption, val onOptionClicked: ((String, String) -> Unit)?)

/** The option view's state once tapped. */
enum class QuickReplyOptionState { SELECTED }
