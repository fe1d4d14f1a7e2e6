/*
 * On each render the view stores the callbacks and then runs seven mappers, each given this view,
 * over the previous rendering of its part, keeping the results. Only afterwards does it write them
 * to the child views: the back button, the title and description, the banner, the retry and create
 * buttons, the create-failed dialog and the rows. The rows adapter and end-of-list listener are
 * set once in onFinishInflate and read the rows rendering that is current when they fire, so they
 * always use the latest actions. createConversationState 2 disables create, and 3 shows the failed
 * dialog.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.W1_2
import conversations.list.ConversationsListCallbacks
import conversations.list.ConversationsListMapper
import conversations.list.ConversationsListUiMapper
import conversations.list.ConversationsListStatus
import items.ConversationItem
import items.ConversationListItem
import items.LoadingItem

/** The list screen: its header, connection banner, conversations and create button, as the last rendering ([rendering]) gives them. */
class ConversationsListScreenView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField
    var rendering: ConversationsListCallbacks? = null

    /**
     * Does nothing by default; ConversationsListActivity.bindState replaces it with a permission
     * request.
     */
    var onCreateConversation: () -> Unit = {}

    private val adapter = ItemsAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        requireViewById<RecyclerView>(R.id.conversations_list_items).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversationsListScreenView.adapter
            // At the end of the list the next page is asked for.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the bottom is reached, so every scroll
                    // event there calls onEndReached again. When the action is null or not a
                    // no-argument function, nothing runs.
                    if (!recyclerView.canScrollVertically(1)) (rows.onEndReached as? () -> Unit)?.invoke()
                }
            })
        }
        // Reads rendering when tapped, so before the first render a tap does nothing.
        requireViewById<Button>(R.id.conversations_list_retry).setOnClickListener { rendering?.onRetry?.invoke() }
    }

    // The parts' renderings, each rebuilt from the last by the list's mappers.
    private var banner = Jb.BannerRendering(A7.BannerRenderingBuilder(2).apply { state = Jb.BannerState(Jb.BannerStatus.b) })
    private var header = Tb.HeaderRendering(Lb.RenderingBuilder(16).apply { state = Tb.HeaderState("", "", Uri.EMPTY, null, null, null) })
    /**
     * The rows start empty, so the list shows nothing before the first render.
     */
    private var rows = rb.ListRendering(F1_2(14).apply { d = rb.ListState(null, emptyList<Any>()) })
    /**
     * Starting at IDLE keeps the retry button hidden until a failed status is mapped.
     */
    private var status = bc.LoadStateRendering(a5.LoadStateRenderingBuilder(3).apply { state = bc.LoadState(ConversationsListStatus.IDLE) })
    private var button = Ib.ButtonRendering(W1_2().apply { c = Ib.ButtonState("", false, null, null, null) })
    private var dialog = Ob.DialogRendering(A2.DialogRenderingBuilder(23).apply { state = Ob.DialogState("", "", false, 0, 0, 0) })
    private var navigation = Lb.NavigationRendering(Lb.RenderingBuilder(0).apply { state = Lb.NavigationState("") })

    @Suppress("UNCHECKED_CAST")
    fun render(rendering: ConversationsListCallbacks) {
        // Kept before mapping; the retry handlers read it when tapped.
        this.rendering = rendering
        banner = ConversationsListMapper(this, 1).invoke(banner) as Jb.BannerRendering
        header = ConversationsListMapper(this, 3).invoke(header) as Tb.HeaderRendering
        rows = ConversationsListMapper(this, 5).invoke(rows) as rb.ListRendering
        status = ConversationsListMapper(this, 6).invoke(status) as bc.LoadStateRendering
        button = ConversationsListUiMapper(context, this, 1).invoke(button) as Ib.ButtonRendering
        dialog = ConversationsListUiMapper(this, context).invoke(dialog) as Ob.DialogRendering
        navigation = ConversationsListUiMapper(context, this, 4).invoke(navigation) as Lb.NavigationRendering
        requireViewById<View>(R.id.conversations_list_back).apply {
            contentDescription = navigation.state.label
            // The cast is unchecked: an action that is not a no-argument function throws
            // ClassCastException only on tap.
            setOnClickListener { (navigation.action as () -> Unit)() }
        }
        // Title and description get the same header background and text colours; a null colour
        // leaves that view's current colour.
        for ((id, text) in listOf(R.id.conversations_list_title to header.state.title, R.id.conversations_list_description to header.state.description)) {
            requireViewById<TextView>(id).apply {
                this.text = text as CharSequence?
                header.state.backgroundColor?.let { setBackgroundColor(it) }
                header.state.descriptionColor?.let { setTextColor(it) }
            }
        }
        requireViewById<TextView>(R.id.conversations_list_banner).apply {
            val shown = banner.state.status
            // Two statuses show the banner. The first shows the offline text and the other the
            // connecting text; the text is set even while the banner is hidden.
            visibility = if (shown == Jb.BannerStatus.c || shown == Jb.BannerStatus.e) View.VISIBLE else View.GONE
            setText(if (shown == Jb.BannerStatus.c) R.string.list_offline else R.string.list_connecting)
        }
        // Either failure status shows retry; for example, FAILED_CONVERSATIONS shows it and IDLE
        // hides it.
        val failed = status.state.status == ConversationsListStatus.FAILED_ENTRY_POINT || status.state.status == ConversationsListStatus.FAILED_CONVERSATIONS
        requireViewById<View>(R.id.conversations_list_retry).visibility = if (failed) View.VISIBLE else View.GONE
        requireViewById<Button>(R.id.conversations_list_create).apply {
            visibility = if (rendering.viewState.isMultiConvoEnabled) View.VISIBLE else View.GONE
            // Only state 2 disables create; every other value enables it.
            isEnabled = rendering.viewState.createConversationState != 2
            text = button.state.label
            button.state.backgroundColor?.let { setBackgroundColor(it) }
            button.state.labelColor?.let { setTextColor(it) }
            setOnClickListener { (button.action as () -> Unit)() }
        }
        // A failed create: the dialog with its try again (disabled while a create runs).
        requireViewById<View>(R.id.conversations_list_create_failed).apply {
            // The dialog shows only at state 3, but its colours and texts are applied either way.
            visibility = if (rendering.viewState.createConversationState == 3) View.VISIBLE else View.GONE
            setBackgroundColor(dialog.state.backgroundColor)
        }
        requireViewById<TextView>(R.id.conversations_list_create_failed_title).apply { text = dialog.state.title; setTextColor(dialog.state.titleColor) }
        requireViewById<TextView>(R.id.conversations_list_create_failed_message).apply { text = dialog.state.message; setTextColor(dialog.state.messageColor) }
        requireViewById<Button>(R.id.conversations_list_create_failed_retry).apply {
            // While the dialog state is loading, its try-again button ignores taps.
            isEnabled = !dialog.state.loading
            setOnClickListener { (dialog.action as () -> Unit)() }
        }
        // The whole list is replaced and every row rebound, with no diffing.
        adapter.items = rows.state.rows as List<ConversationListItem>
        adapter.notifyDataSetChanged()
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ConversationListItem> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.conversations_list_item, parent, false),
        ) {}

        /**
         * Texts and click listeners are set on every bind, because holders are reused across both
         * row types.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            val name = view.requireViewById<TextView>(R.id.conversations_list_item_name)
            val preview = view.requireViewById<TextView>(R.id.conversations_list_item_preview)
            val time = view.requireViewById<TextView>(R.id.conversations_list_item_time)
            when (val item = items[position]) {
                is ConversationItem -> {
                    name.text = item.displayName
                    preview.text = item.preview
                    // For example, timeText "10:42" with unreadCount 3 gives "10:42 · " followed
                    // by list_unread formatted with 3; a count of 0 shows only the time.
                    time.text = if (item.unreadCount > 0) {
                        item.timeText + " · " + context.getString(R.string.list_unread, item.unreadCount)
                    } else {
                        item.timeText
                    }
                    // The tap reads rows when it fires and passes this conversation's id.
                    view.setOnClickListener { (rows.onRowTap as (String) -> Unit)(item.id) }
                }
                is LoadingItem -> {
                    name.text = item.text
                    // Cleared because the holder may have shown a conversation before.
                    preview.text = ""
                    time.text = ""
                    // A failed page (2) is loaded again on a tap.
                    view.setOnClickListener { if (item.status == 2) rendering?.onRetry?.invoke() }
                }
            }
        }
    }
}
