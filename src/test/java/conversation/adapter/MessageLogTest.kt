package conversation.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.imagecell.ImageCellView
import app.quickreply.QuickReplyOptionState
import app.ui.form.FormField
import app.ui.form.FormView
import app.ui.form.ItemListView
import carousel.CarouselView
import chat.ChatEvent
import chat.ChatReceipt
import chat.ChatSettings
import chat.ChatTypingEvent
import chat.DividerEvent
import chat.LoadMoreEvent
import files.MessageView
import messagelog.MessagingStateBuilder
import actioncell.ActionView
import app.ui.form.BooleanCallback
import messages.cells.ActionCallbacks
import messages.cells.ActionColorUpdater
import messages.cells.ColoredEdgeEffectFactory
import messages.cells.FocusChangeListener
import messages.cells.MessageListState
import messages.cells.ScrollStateTracker
import values.ValueHolder
import zendesk.conversationkit.android.model.MessageAction
import zendesk.ui.android.conversation.avatar.AvatarImageView
import messages.cells.MessageLogCallbacks
import model.DeliveryStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageItem
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.common.loadmore.LoadMoreView
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import zendesk.ui.android.conversation.textcell.TextCellView

@RunWith(RobolectricTestRunner::class)
class MessageLogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val log = MessageLogView(activity).also { activity.setContentView(it) }
    private val sent = mutableListOf<Any?>()
    private val settings = object : ChatSettings {
        override fun trackAction(code: Int, value: String?) {
            sent.add("track $code $value")
        }

        override fun openUri(uri: String?, source: Int) {
            sent.add("open $uri $source")
        }
    }

    private fun event(content: MessageContent, direction: Int = 2, status: DeliveryStatus = DeliveryStatus.SENT, avatarUrl: String? = null, label: String? = null, receipt: ChatReceipt? = null) =
        ChatEvent(Message("m${sent.size}", status = status, g = content), direction, 1, 1, avatarUrl, label, receipt)

    /** Shows the rows in the log and returns the view of each. */
    private fun show(vararg rows: Any, messageColor: Int? = null, forms: Map<*, *> = emptyMap<Any, Any>()): List<View> {
        log.b {
            val builder = MessagingStateBuilder()
            builder.listState = MessageListState(rows.toList(), false, forms, false, messageColor, null, null, null, null, null, null, Color.BLUE)
            builder.onSend = { e: Any? -> sent.add(e) }
            builder.onResult = { fields: Any?, e: Any? -> sent.add(fields); sent.add(e) }
            builder.onSelectOption = { o: Any? -> sent.add(o) }
            builder.onViewAction = { sent.add("load more") }
            builder.settings = settings
            builder.onSeenChanged = { seen: Any? -> sent.add(seen) }
            MessageLogCallbacks(builder)
        }
        log.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        log.layout(0, 0, 1080, 4000)
        return rows.indices.map { log.a.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun cell(row: View): View = row.requireViewById<android.widget.LinearLayout>(R.id.zuia_content).getChildAt(0)

    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    @Test
    fun textRowShowsLabelAvatarBubbleAndReceipt() {
        val outbound = event(MessageContent.Text("hi"), label = "Ann", receipt = ChatReceipt("Sent", true))
        val inbound = event(MessageContent.Text("yo"), direction = 1)
        val (row, row2) = show(outbound, inbound, messageColor = Color.RED)
        val label = row.requireViewById<TextView>(R.id.zuia_label)
        assertEquals("Ann", label.text.toString())
        assertEquals(Color.alpha(color(2131100716)) * 65 / 100 + 1, Color.alpha(label.currentTextColor))
        assertEquals(View.GONE, row.requireViewById<View>(R.id.zuia_avatar).visibility)
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.zuia_receipt).visibility)
        val text = (cell(row) as TextCellView).textView
        assertEquals("hi", text.text.toString())
        assertEquals(Color.RED, (text.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        // An inbound row without an avatar keeps the avatar's space; its text takes the inbound colour.
        assertEquals(View.INVISIBLE, row2.requireViewById<View>(R.id.zuia_avatar).visibility)
        assertEquals(View.GONE, row2.requireViewById<View>(R.id.zuia_label).visibility)
        assertEquals(View.GONE, row2.requireViewById<View>(R.id.zuia_receipt).visibility)
        assertEquals(color(2131100712), (cell(row2) as TextCellView).textView.currentTextColor)
    }

    @Test
    fun failedTextTapRetriesAndPendingBubbleIsHalfAlpha() {
        val failed = event(MessageContent.Text("oops"), status = DeliveryStatus.FAILED)
        val pending = event(MessageContent.Text("wait"), status = DeliveryStatus.PENDING)
        val (row, row2) = show(failed, pending, messageColor = Color.RED)
        val text = (cell(row) as TextCellView).textView
        assertEquals(color(2131100717), text.currentTextColor)
        text.performClick()
        assertEquals(listOf<Any?>(failed), sent)
        val bubble = ((cell(row2) as TextCellView).textView.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        assertEquals(128, Color.alpha(bubble))
    }

    @Test
    fun eachContentGetsItsCell() {
        val rows = show(
            event(MessageContent.Image(null, "https://h/a.png", null, "image/png", 3)),
            event(MessageContent.Image(null, "https://h/a.tif", null, "image/tiff", 3)),
            event(MessageContent.File("https://h/f?name=report.pdf", 10)),
            event(MessageContent.FileUpload("file:///sdcard/1", "up.txt", 4, "text/plain")),
            event(MessageContent.FileUpload("file:///sdcard/2", "up.png", 4, "IMAGE/PNG")),
            event(MessageContent.Carousel(listOf(MessageItem("Card", null, emptyList(), null, null)))),
            event(MessageContent.Form("f1", listOf(Field.Text("name", "Ann")))),
            event(MessageContent.FormResponse("f1", listOf(Field.Text("name", "Ann"))), status = DeliveryStatus.FAILED),
            event(MessageContent.Unsupported("x")),
        ).map(::cell)
        assertEquals(
            listOf(ImageCellView::class, MessageView::class, MessageView::class, MessageView::class, ImageCellView::class, CarouselView::class, FormView::class, ItemListView::class, TextCellView::class),
            rows.map { it::class })
        assertEquals("report.pdf", (rows[2] as MessageView).nameView.text.toString())
        assertEquals("Ann", ((rows[7] as ItemListView).getChildAt(0) as app.ui.form.ItemRowView).valueView.text.toString())
        assertEquals(activity.getString(2131886546), (rows[8] as TextCellView).textView.text.toString())
    }

    @Test
    fun formSubmitHandsAnswersAndRowOn() {
        val form = event(MessageContent.Form("f1", listOf(Field.Text("name", "Ann"))))
        val kept = mapOf("f1" to app.ui.form.FormState("f1", linkedMapOf(0 to FormField(0, "Bo"))))
        val view = cell(show(form, forms = kept)[0]) as FormView
        view.submitButton.performClick()
        assertEquals("Bo", (sent[0] as List<FormField>)[0].value)
        assertEquals(form, sent[1])
    }

    @Test
    fun loadMoreDividerAndQuickReplyRows() {
        val option = QuickReplyOptionState("1", "Yes", null)
        val (loadMore, divider, replies) = show(LoadMoreEvent(2), DividerEvent("Today", 1), ChatTypingEvent(listOf(option)))
        val more = loadMore.requireViewById<LoadMoreView>(R.id.zuia_load_more_view)
        assertEquals(View.VISIBLE, more.retryView.visibility)
        more.retryView.performClick()
        val line = divider.requireViewById<MessagesDividerView>(R.id.zuia_messages_divider_view)
        assertEquals("Today", line.text.toString())
        assertEquals(Color.BLUE, line.currentTextColor)
        val quick = replies.requireViewById<QuickReplyView>(R.id.zuia_quick_reply_view)
        quick.getChildAt(0).performClick()
        assertEquals(listOf("load more", option), sent)
        assertTrue(quick.getChildAt(0).isSelected)
    }

    @Test
    fun avatarCarouselAndTextActions() {
        val link = MessageAction.Link("l", "Open", "https://h/x")
        val carousel = event(MessageContent.Carousel(listOf(MessageItem("Card", null, listOf(link, MessageAction.Reply("r", "Ok")), null, null))), direction = 1, avatarUrl = "https://h/a.png")
        val text = event(MessageContent.Text("see", listOf(link)))
        val (row, row2) = show(carousel, text)
        val avatar = row.requireViewById<AvatarImageView>(R.id.zuia_avatar)
        assertEquals(View.VISIBLE, avatar.visibility)
        assertEquals(color(2131100711), (avatar.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        val card = (cell(row) as CarouselView).cards.getChildAt(0) as android.view.ViewGroup
        assertEquals(listOf("Card", "Open", activity.getString(2131886561)), (0..2).map { (card.getChildAt(it) as TextView).text.toString() })
        (cell(row2) as TextCellView).getChildAt(1).performClick()
        assertEquals(listOf("open https://h/x 1", "track 5 Open"), sent)
    }

    @Test
    fun imageAndFailedUploadCells() {
        val image = event(MessageContent.Image("pic", "file:///sdcard/a.png", null, "image/png", 3), direction = 1)
        val upload = event(MessageContent.FileUpload("file:///sdcard/2", "up.png", 4, "image/png"), status = DeliveryStatus.FAILED)
        val (row, row2) = show(image, upload)
        val cell = cell(row) as ImageCellView
        // The image loads in the background: the bar shows until it ends (here, with no such file).
        for (i in 0 until 500) if (cell.progressBar.visibility != View.GONE) ShadowLooper.idleMainLooper().also { Thread.sleep(10) }
        assertEquals(View.GONE, cell.progressBar.visibility)
        assertEquals("pic", cell.textCell.textView.text.toString())
        assertEquals("INBOUND_SINGLE", cell.current.state.toString().substringAfter("imageCellDirection=").trimEnd(')'))
        val failed = cell(row2) as ImageCellView
        assertTrue(failed.current.state.isError)
        assertEquals(activity.getString(2131886549), cell.current.state.errorText)
        failed.imageView.performClick()
        assertEquals(listOf<Any?>(upload), sent)
    }

    @Test
    fun scrollFocusAndEdgeEffect() {
        show(event(MessageContent.Text("hi")))
        val tracker = ScrollStateTracker(log)
        tracker.onScrolled(log.a, 0, 5)
        tracker.onScrollStateChanged(log.a, 1)
        tracker.onScrolled(log.a, 0, 7)
        assertEquals(7, log.e.get())
        assertEquals(listOf<Any?>(true), sent)
        val composer = View(activity).apply { id = 2131297329 }
        FocusChangeListener(log).onGlobalFocusChanged(null, composer)
        assertTrue(log.f)
        FocusChangeListener(log).onGlobalFocusChanged(composer, null)
        assertFalse(log.f)
        assertEquals(Color.RED, ColoredEdgeEffectFactory(Color.RED).a(log.a).color)
    }

    @Test
    fun defaultsAndTypedCallbacks() {
        val view = ActionView(activity)
        view.b(ActionColorUpdater(view, 1))
        assertEquals(color(2131100711), view.state.colors.color)
        val callbacks = log.c
        assertSame(callbacks, ActionCallbacks.ON_REPLY.invoke(callbacks))
        assertThrows(NullPointerException::class.java) { ActionCallbacks.ON_FLAG.invoke(null) }
        assertEquals("7", BooleanCallback(3) { 7 }.invoke(ValueHolder(null)))
        assertThrows(ClassCastException::class.java) { MessageLogCallbacks(MessagingStateBuilder().apply { onSend = "x" }) }
    }
}
