package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.dialog.ProgressBottomSheet
import conversation.ChatFieldMapper
import android.widget.TextView
import com.google.firebase.messaging.ChatCallbacksBuilder
import composer.MessageComposerView
import conversation.ChatCallbacks
import conversation.ChatStateMapper
import conversation.ConversationScreenState
import conversation.R
import input.InputState
import input.InputStateBuilder
import input.InputStateHolder
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * The conversation screen: its connection banner, header, message log and composer, each rendered
 * from the last callbacks and state ([rendering]) by ChatStateMapper.
 */
class ConversationScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    @JvmField
    var rendering: ChatCallbacks = ChatCallbacks(ChatCallbacksBuilder().apply { state = ConversationScreenState() })

    private val banner: TextView by lazy { findViewById<TextView>(R.id.zuia_connection_banner)!! }
    private val header: TextView by lazy { findViewById<TextView>(R.id.zuia_conversation_header)!! }
    private val log: MessageLogView by lazy { findViewById<MessageLogView>(R.id.zuia_message_log)!! }
    private val composer: MessageComposerView by lazy { findViewById<MessageComposerView>(R.id.zuia_composer)!! }

    // The parts' renderings, each rebuilt from the last one.
    private var bannerRendering = Jb.BannerRendering(A7.BannerRenderingBuilder(2).apply { state = Jb.BannerState(Jb.BannerStatus.b) })
    private var headerRendering = Tb.HeaderRendering(Lb.RenderingBuilder(16).apply { state = Tb.HeaderState("", null, Uri.EMPTY, null, null, null) })
    private var deniedSheet: ProgressBottomSheet? = null
    private var composerRendering = InputStateHolder(InputStateBuilder(9).apply {
        inputState = InputState(true, false, false, false, 0, 4096, null, null, null)
    })

    /** Shows [callbacks]' state: the banner, the header in the theme's colours, the message log and the composer. */
    fun render(callbacks: ChatCallbacks) {
        rendering = callbacks
        bannerRendering = ChatStateMapper(this, 1).invoke(bannerRendering) as Jb.BannerRendering
        headerRendering = ChatStateMapper(this, 3).invoke(headerRendering) as Tb.HeaderRendering
        composerRendering = ChatStateMapper(this, 5).invoke(composerRendering) as InputStateHolder
        log.render(ChatStateMapper(this, 8))

        // Offline and reconnecting show; a tap asks to reconnect.
        val shown = bannerRendering.state.status
        banner.visibility = if (shown == Jb.BannerStatus.c || shown == Jb.BannerStatus.e) View.VISIBLE else View.GONE
        banner.setText(if (shown == Jb.BannerStatus.c) R.string.zuia_connection_disconnected else R.string.zuia_connection_reconnecting)
        banner.setOnClickListener { (bannerRendering.action as? () -> Any?)?.invoke() }

        val state = headerRendering.state
        header.text = state.title
        state.backgroundColor?.let { header.setBackgroundColor(it) }
        state.descriptionColor?.let { header.setTextColor(it) }
        header.setOnClickListener { (headerRendering.action as? () -> Any?)?.invoke() }

        composer.render(composerRendering)

        // A denied permission: a bottom sheet with its title and the dismiss action, while the state asks for it.
        (deniedSheet ?: ProgressBottomSheet(context).also { deniedSheet = it }).update(ChatFieldMapper(this, context))
    }
}
