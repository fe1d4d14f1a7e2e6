package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ConnectionStatus
import conversations.list.ConversationsListCallbacks
import conversations.list.ConversationsListStatus
import items.ConversationItem
import items.ConversationListItem
import items.LoadingItem

/** The list screen: its header, connection banner, conversations and create button, as the last rendering ([a]) gives them. */
class ConversationsListScreenView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField
    var a: ConversationsListCallbacks? = null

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
                    if (!recyclerView.canScrollVertically(1)) a?.onLoad?.invoke()
                }
            })
        }
        requireViewById<Button>(R.id.conversations_list_retry).setOnClickListener { a?.onRetry?.invoke() }
        requireViewById<Button>(R.id.conversations_list_create).setOnClickListener { onCreateConversation() }
    }

    fun render(rendering: ConversationsListCallbacks) {
        a = rendering
        val state = rendering.viewState
        requireViewById<TextView>(R.id.conversations_list_title).text = state.title
        requireViewById<TextView>(R.id.conversations_list_description).text = state.description
        requireViewById<TextView>(R.id.conversations_list_banner).apply {
            val status = state.connectionStatus
            visibility = if (status == null || status == ConnectionStatus.CONNECTED_REALTIME) View.GONE else View.VISIBLE
            setText(if (status == ConnectionStatus.DISCONNECTED) R.string.list_offline else R.string.list_connecting)
        }
        val failed = state.conversationsListState == ConversationsListStatus.FAILED_ENTRY_POINT ||
            state.conversationsListState == ConversationsListStatus.FAILED_CONVERSATIONS
        requireViewById<View>(R.id.conversations_list_retry).visibility = if (failed) View.VISIBLE else View.GONE
        requireViewById<View>(R.id.conversations_list_create).visibility = if (state.isMultiConvoEnabled) View.VISIBLE else View.GONE
        requireViewById<View>(R.id.conversations_list_create).isEnabled = state.createConversationState != 2
        adapter.items = state.conversations
        adapter.notifyDataSetChanged()
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ConversationListItem> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.conversations_list_item, parent, false),
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            val name = view.requireViewById<TextView>(R.id.conversations_list_item_name)
            val preview = view.requireViewById<TextView>(R.id.conversations_list_item_preview)
            val time = view.requireViewById<TextView>(R.id.conversations_list_item_time)
            when (val item = items[position]) {
                is ConversationItem -> {
                    name.text = item.displayName
                    preview.text = item.preview
                    time.text = if (item.unreadCount > 0) {
                        item.timeText + " · " + context.getString(R.string.list_unread, item.unreadCount)
                    } else {
                        item.timeText
                    }
                    view.setOnClickListener { a?.onSelect?.invoke(item.id) }
                }
                is LoadingItem -> {
                    name.text = item.text
                    preview.text = ""
                    time.text = ""
                    // A failed page (2) is loaded again on a tap.
                    view.setOnClickListener { if (item.status == 2) a?.onRetry?.invoke() }
                }
            }
        }
    }
}
