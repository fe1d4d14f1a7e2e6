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
                    if (!recyclerView.canScrollVertically(1)) (rows.c as? () -> Unit)?.invoke()
                }
            })
        }
        requireViewById<Button>(R.id.conversations_list_retry).setOnClickListener { a?.onRetry?.invoke() }
    }

    // The parts' renderings, each rebuilt from the last by the list's mappers.
    private var banner = Jb.b_2(A7.c_2(2).apply { d = Jb.e_2(Jb.c_2.b) })
    private var header = Tb.a_2(Lb.b_2(16).apply { c = Tb.b_2("", "", Uri.EMPTY, null, null, null) })
    private var rows = rb.k(F1_2(14).apply { d = rb.h_2(null, emptyList<Any>()) })
    private var status = bc.a_2(a5.l(3).apply { b = bc.b_2(ConversationsListStatus.IDLE) })
    private var button = Ib.b_2(W1_2().apply { c = Ib.c_2("", false, null, null, null) })
    private var dialog = Ob.b_2(A2.m_2(23).apply { d = Ob.c_2("", "", false, 0, 0, 0) })
    private var navigation = Lb.c_2(Lb.b_2(0).apply { c = Lb.d_2("") })

    @Suppress("UNCHECKED_CAST")
    fun render(rendering: ConversationsListCallbacks) {
        a = rendering
        banner = ConversationsListMapper(this, 1).invoke(banner) as Jb.b_2
        header = ConversationsListMapper(this, 3).invoke(header) as Tb.a_2
        rows = ConversationsListMapper(this, 5).invoke(rows) as rb.k
        status = ConversationsListMapper(this, 6).invoke(status) as bc.a_2
        button = ConversationsListUiMapper(context, this, 1).invoke(button) as Ib.b_2
        dialog = ConversationsListUiMapper(this, context).invoke(dialog) as Ob.b_2
        navigation = ConversationsListUiMapper(context, this, 4).invoke(navigation) as Lb.c_2
        requireViewById<View>(R.id.conversations_list_back).apply {
            contentDescription = navigation.b.a
            setOnClickListener { (navigation.a as () -> Unit)() }
        }
        for ((id, text) in listOf(R.id.conversations_list_title to header.b.a, R.id.conversations_list_description to header.b.b)) {
            requireViewById<TextView>(id).apply {
                this.text = text as CharSequence?
                header.b.d?.let { setBackgroundColor(it) }
                header.b.f?.let { setTextColor(it) }
            }
        }
        requireViewById<TextView>(R.id.conversations_list_banner).apply {
            val shown = banner.c.a
            visibility = if (shown == Jb.c_2.c || shown == Jb.c_2.e) View.VISIBLE else View.GONE
            setText(if (shown == Jb.c_2.c) R.string.list_offline else R.string.list_connecting)
        }
        val failed = status.a.a == ConversationsListStatus.FAILED_ENTRY_POINT || status.a.a == ConversationsListStatus.FAILED_CONVERSATIONS
        requireViewById<View>(R.id.conversations_list_retry).visibility = if (failed) View.VISIBLE else View.GONE
        requireViewById<Button>(R.id.conversations_list_create).apply {
            visibility = if (rendering.viewState.isMultiConvoEnabled) View.VISIBLE else View.GONE
            isEnabled = rendering.viewState.createConversationState != 2
            text = button.c.a
            button.c.c?.let { setBackgroundColor(it) }
            button.c.d?.let { setTextColor(it) }
            setOnClickListener { (button.b as () -> Unit)() }
        }
        // A failed create: the dialog with its try again (disabled while a create runs).
        requireViewById<View>(R.id.conversations_list_create_failed).apply {
            visibility = if (rendering.viewState.createConversationState == 3) View.VISIBLE else View.GONE
            setBackgroundColor(dialog.c.d)
        }
        requireViewById<TextView>(R.id.conversations_list_create_failed_title).apply { text = dialog.c.a; setTextColor(dialog.c.e) }
        requireViewById<TextView>(R.id.conversations_list_create_failed_message).apply { text = dialog.c.b; setTextColor(dialog.c.f) }
        requireViewById<Button>(R.id.conversations_list_create_failed_retry).apply {
            isEnabled = !dialog.c.c
            setOnClickListener { (dialog.a as () -> Unit)() }
        }
        adapter.items = rows.d.c as List<ConversationListItem>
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
                    view.setOnClickListener { (rows.a as (String) -> Unit)(item.id) }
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
