package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import conversation.ConversationScreenState
import conversation.R
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent

/** The conversation screen: its header, the message log and the composer. */
class ConversationScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val header: TextView by lazy { findViewById<TextView>(R.id.zuia_conversation_header)!! }
    private val log: LinearLayout by lazy { findViewById<LinearLayout>(R.id.zuia_message_log)!! }

    /** Shows [state]: the title in the theme's colours and one line per row of the message log. */
    fun render(state: ConversationScreenState) {
        header.text = state.title
        state.colorTheme?.let {
            header.setBackgroundColor(it.primaryColor)
            header.setTextColor(it.onPrimaryColor)
        }
        log.removeAllViews()
        for (row in state.messageLog) {
            val text = ((row as? Message)?.content as? MessageContent.Text)?.b ?: continue
            log.addView(TextView(context).apply { this.text = "${row.author?.displayName ?: ""}: $text" })
        }
    }
}
