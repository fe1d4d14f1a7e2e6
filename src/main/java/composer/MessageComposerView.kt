package composer

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** The conversation screen's composer: the text the user writes. */
class MessageComposerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val input = EditText(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }

    /** Its callbacks: [ComposerCallbacks.d] gets the text as it is written, trimmed (ConversationAction2 kind 10). */
    val d = ComposerCallbacks()

    /** Marks whether the written text can be sent. */
    fun a(sendEnabled: Boolean) {
        isActivated = sendEnabled
    }

    /** Shows [text] in the composer and enables it or not. */
    fun render(text: String?, enabled: Boolean) {
        if (text != null && input.text.toString() != text) input.setText(text)
        input.isEnabled = enabled
    }
}

class ComposerCallbacks {
    var d: (String) -> Unit = {}
}
