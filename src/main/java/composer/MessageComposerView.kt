package composer

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import conversation.R
import input.InputStateHolder

/** The conversation screen's composer: the camera and gallery controls and the text the user writes. */
class MessageComposerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /** The attachment controls: a tap hands the control's id to onAttach (ConversationClickHandler kind 0). */
    val attachControls = listOf(
        Triple(R.id.zuia_attach_camera, R.string.zuia_attach_camera, R.drawable.zuia_ic_camera),
        Triple(R.id.zuia_attach_gallery, R.string.zuia_attach_gallery, R.drawable.zuia_ic_gallery),
    ).map { (controlId, word, icon) ->
        Button(context).also {
            it.id = controlId
            it.setText(word)
            it.setTextColor(Color.WHITE)
            it.setBackgroundResource(icon)
            it.setOnClickListener { rendering?.onAttach?.invoke(controlId) }
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
    val input = EditText(context).also {
        it.id = R.id.zuia_message_composer_text
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Its callbacks: [ComposerCallbacks.onTextChanged] gets the text as it is written, trimmed (ConversationAction2 kind 10). */
    val callbacks = ComposerCallbacks()

    /** Marks whether the written text can be sent. */
    fun setSendEnabled(sendEnabled: Boolean) {
        isActivated = sendEnabled
    }

    private var rendering: InputStateHolder? = null
    private var showing = false
    private var shownText: String? = null

    init {
        // Each edit reports typing (while there is text) and the new text; the send action hands on the text and clears it.
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val shown = rendering ?: return
                if (showing) return
                if (!s.isNullOrEmpty()) shown.onDismiss?.invoke()
                shown.onVote?.invoke(s.toString())
            }
        })
        input.imeOptions = EditorInfo.IME_ACTION_SEND
        input.setSingleLine()
        input.setOnEditorActionListener { _, _, _ ->
            val text = input.text.toString()
            if (text.isNotBlank()) {
                rendering?.onOpenLink?.invoke(text)
                input.setText("")
            }
            true
        }
    }

    /** Shows the composer's rendering: its text (once kept for the conversation), whether it takes input, its longest text. */
    fun render(rendering: InputStateHolder) {
        this.rendering = rendering
        val state = rendering.inputState
        // The kept text is shown when it changes, so the user's own edits stay between renders; an
        // empty one (a state built on a message received) keeps what is written.
        if (!state.composerText.isNullOrEmpty() && state.composerText != shownText) {
            shownText = state.composerText
            showing = true
            input.setText(state.composerText)
            showing = false
        }
        input.isEnabled = state.enabled
        attachControls.forEach { it.isEnabled = state.enabled }
        input.filters = arrayOf(InputFilter.LengthFilter(state.maxLength))
        visibility = if (state.visibility == 0) VISIBLE else GONE
    }
}

class ComposerCallbacks {
    var onTextChanged: (String) -> Unit = {}
}
