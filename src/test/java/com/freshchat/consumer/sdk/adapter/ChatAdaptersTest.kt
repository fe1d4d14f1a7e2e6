/*
 * Tests the chat adapters by putting each one in a laid-out RecyclerView inside a Robolectric
 * activity and reading its rows back. The adapters cover bot FAQ rows, calendar headers with
 * time-slot grids, carousel cards in each mode, categories with icons or initials, and a category
 * adapter that appends a status row. Each adapter is also built with a null list and must report
 * zero items. The image loader is a static set through ImageLoaderProvider and is cleared after
 * every test.
 */
package com.freshchat.consumer.sdk.adapter

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.CheckBox
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.R
import com.freshchat.consumer.sdk.FreshchatImageLoader
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest
import com.freshchat.consumer.sdk.beans.CalendarDay
import com.freshchat.consumer.sdk.beans.ICategory
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment
import com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment
import com.freshchat.consumer.sdk.service.Status
import com.freshchat.consumer.sdk.status.StatusSource
import com.freshchat.consumer.sdk.ui.CarouselView
import com.freshchat.consumer.sdk.util.CarouselConfig.CarouselMode
import com.freshchat.consumer.sdk.util.ImageLoaderProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class ChatAdaptersTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The adapter in a RecyclerView on screen, laid out. */
    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        // The activity only hosts the list; setContentView attaches it so a layout pass can run.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(this)
        // Draining the main looper runs the pending layout, which creates the view holders that
        // row() reads.
        relayout()
    }

    /**
     * Called again after an adapter change so the rows are rebound before they are read.
     */
    private fun RecyclerView.relayout() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only positions laid out on screen have a holder; the !! fails the test for any other
     * position.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** A null list, past the @NonNull that the adapters' constructors declare. */
    private fun <T> nullList(): T = AtomicReference<T>().get()

    private class Category(private val title: String, private val iconUrl: String?) : ICategory {
        override fun getTitle() = title
        override fun getIconUrl() = iconUrl
    }

    @After
    fun dropLoader() = ImageLoaderProvider.setImageLoader(null)

    @Test
    fun botFaqRowsShowLabelsHideTheLastDividerAndReportClicks() {
        val faqs = listOf("Reset password", "Refunds", "Contact").map { StaticTemplateFragment(it) }
        val clicks = mutableListOf<Pair<StaticTemplateFragment, String>>()
        // The click callback receives the clicked fragment and the title passed to the
        // constructor, Help.
        val list = show(BotFaqAdapter(faqs, { _, faq, title -> clicks += faq to title }, "Help"))

        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Refunds", list.row(1).text(R.id.freshchat_label_text))
        // Every row shows its divider except the last.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            (0..2).map { list.row(it).findViewById<View>(R.id.freshchat_bot_list_view_divider)!!.visibility })
        list.row(2).performClick()
        assertEquals(listOf(faqs[2] to "Help"), clicks)
        assertEquals(0, BotFaqAdapter(nullList(), { _, _, _ -> }, null).itemCount)
    }

    @Test
    fun calendarMixesDayHeadersAndPartOfDaySlotGrids() {
        // Both slots run from time 0 to 1 800 000 ms, which is half an hour.
        val slot = CalendarDay.TimeSlot(0L, 1_800_000L)
        val items = listOf(CalendarAdapter.DayHeaderItem("Mon 4"),
            CalendarAdapter.PartOfDayItem(CalendarDay.PartOfDay.MORNING, listOf(slot, slot)),
            CalendarAdapter.DayHeaderItem("Tue 5"), null)
        val picked = mutableListOf<CalendarDay.TimeSlot>()
        val adapter = CalendarAdapter(items, TimeSlotAdapter.TimeSlotListener { picked += it })
        // The column count is set before the list is laid out, so each slot grid is built with two
        // columns.
        adapter.setColumnCount(2)
        val list = show(adapter)

        // Day headers have view type 0 and part-of-day items view type 1.
        assertEquals(listOf(0, 1, 0, 1), (0..3).map { adapter.getItemViewType(it) })
        assertEquals("Mon 4", (list.row(0) as TextView).text.toString())
        assertEquals("Morning", list.row(1).text(R.id.freshchat_calendar_part_of_day_header))
        val grid = list.row(1).findViewById<GridView>(R.id.freshchat_calendar_timeslots_grid_view)!!
        assertEquals(2, grid.numColumns)
        assertEquals(2, grid.adapter.count)
        // Clicking the second cell reports its slot. Both cells hold the same slot, so picked
        // holds it once.
        grid.getChildAt(1).performClick()
        assertEquals(listOf(slot), picked)
        // The sticky header: the nearest header at or above a position, where 0 is the fallback.
        assertEquals(listOf(0, 0, 2, 2), (0..3).map { adapter.getPreviousHeaderPosition(it) })
        val header = TextView(context)
        // bindSectionHeader writes the label of the header at position 2 into any TextView it is
        // given.
        adapter.bindSectionHeader(header, 2)
        assertEquals("Tue 5", header.text.toString())
        assertEquals(0, CalendarAdapter(nullList(), TimeSlotAdapter.TimeSlotListener { }).itemCount)
    }

    @Test
    fun calendarItemsSurviveAParcel() {
        // Both items are written into one parcel in order, then read back in the same order from
        // position 0.
        val parcel = Parcel.obtain()
        CalendarAdapter.DayHeaderItem("Mon 4").writeToParcel(parcel, 0)
        CalendarAdapter.PartOfDayItem(CalendarDay.PartOfDay.EVENING, listOf(CalendarDay.TimeSlot(5L, 6L)))
            .writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertEquals("Mon 4", CalendarAdapter.DayHeaderItem.CREATOR.createFromParcel(parcel).label)
        val part = CalendarAdapter.PartOfDayItem.CREATOR.createFromParcel(parcel)
        // A PartOfDayItem read back from the parcel reports view type 1, like one built directly.
        assertEquals(1, part.viewType)
        assertEquals(CalendarDay.PartOfDay.EVENING, part.partOfDay)
        assertEquals(listOf(5L to 6L), part.timeSlots.map { it.from to it.to })
        parcel.recycle()
    }

    @Test
    fun carouselCardsPickInMultiSelectAndRebindOnlyTheSelectionOnUpdate() {
        // The list is mutable because the adapter keeps the caller's list and refills it in place
        // on update.
        val cards = MutableList<MessageFragment>(3) { CarouselCardDefaultFragment("c$it", "Card $it") }
        val toggled = mutableListOf<Pair<CarouselCardDefaultFragment, Boolean>>()
        val adapter = CarouselAdapter(context, cards, null, { card, selected -> toggled += card to selected },
            null, CarouselMode.CAROUSEL_MULTI_SELECT)
        val list = show(adapter)

        assertEquals(3, adapter.itemCount)
        assertEquals("Card 1", list.row(1).text(R.id.freshchat_carousel_card_title))
        // In multi-select mode the checkbox reports the card and its new checked state.
        list.row(1).findViewById<CheckBox>(R.id.freshchat_carousel_card_select)!!.performClick()
        assertEquals(listOf(cards[1] to true), toggled)

        // The same cards with the first one now selected: only the selection is rebound, and the
        // caller's list is refilled in place.
        val update = List<MessageFragment>(3) { CarouselCardDefaultFragment("c$it", "Renamed $it") }
        (update[0] as CarouselCardDefaultFragment).isSelected = true
        adapter.updateFragments(update)
        list.relayout()
        // assertSame shows the caller's list now holds the update's objects.
        assertSame(update[0], cards[0])
        assertEquals(true, list.row(0).findViewById<CheckBox>(R.id.freshchat_carousel_card_select)!!.isChecked)
        // The title still reads Card 0 because only the selection was bound again.
        assertEquals("Card 0", list.row(0).text(R.id.freshchat_carousel_card_title))
    }

    @Test
    fun carouselModesSetEachCardsFlags() {
        val card = CarouselCardDefaultFragment("c", "Card")
        val readOnly = show(CarouselAdapter(context, mutableListOf<MessageFragment>(card), null, null, null,
            CarouselMode.CAROUSEL_READ_ONLY))
        // In read-only mode the selection checkbox is hidden.
        assertEquals(View.GONE, readOnly.row(0).findViewById<View>(R.id.freshchat_carousel_card_select)!!.visibility)

        var picked: CarouselCardDefaultFragment? = null
        // The same card object is reused. Binding it in single-select mode resets its flags, and
        // clicking marks it selected and reports it through FragmentSelectedListener.
        val single = show(CarouselAdapter(context, mutableListOf<MessageFragment>(card), null, null,
            CarouselView.FragmentSelectedListener { picked = it }, CarouselMode.CAROUSEL_SINGLE_SELECT))
        single.row(0).findViewById<View>(R.id.freshchat_carousel_card_select)!!.performClick()
        assertEquals(listOf(false, false, true), listOf(card.isReadOnly, card.isMultiSelect, card.isSelected))
        assertSame(card, picked)
        assertEquals(0, CarouselAdapter(context, nullList(), null, null, null, CarouselMode.CAROUSEL_READ_ONLY).itemCount)
    }

    @Test
    fun categoriesShowIconsOrInitialsAndReportTheBoundPosition() {
        val requests = mutableListOf<FreshchatImageLoaderRequest>()
        // The loader records each request instead of loading anything.
        ImageLoaderProvider.setImageLoader(FreshchatImageLoader { request, _ -> requests += request })
        val clicks = mutableListOf<Int>()
        val categories = listOf(Category("billing", null), Category("Orders", "https://icons.invalid/o.png"))
        val list = show(CategoryAdapter(context, categories, false) { _, position -> clicks += position })

        val billing = list.row(0)
        assertEquals("billing", billing.text(R.id.freshchat_category_name))
        // Without an icon URL, the first letter of the title is shown upper-cased and the image
        // view is hidden.
        assertEquals("B", billing.text(R.id.freshchat_category_icon_alt_text))
        assertEquals(View.GONE, billing.findViewById<ImageView>(R.id.freshchat_category_icon)!!.visibility)
        val size = context.resources.getDimensionPixelSize(R.dimen.freshchat_category_icon_size)
        // Only Orders asks for an image, sized to the category icon dimension in both width and
        // height.
        assertEquals(listOf(Triple("https://icons.invalid/o.png", size, size)), requests.map { Triple(it.uri, it.width, it.height) })
        list.row(1).performClick()
        // The click reports the position the row was bound at.
        assertEquals(listOf(1), clicks)

        ImageLoaderProvider.setImageLoader(null)
        val grid = show(CategoryAdapter(context, categories, true) { _, _ -> })
        // The grid flag true lays each row out vertically, false horizontally.
        assertEquals(listOf(LinearLayout.HORIZONTAL, LinearLayout.VERTICAL),
            listOf(list, grid).map { (it.row(0) as LinearLayout).orientation })
        assertEquals(0, CategoryAdapter<ICategory>(context, null, false) { _, _ -> }.itemCount)
    }

    @Test
    fun categoryStatusAdapterAddsAStatusRowThroughItsDelegate() {
        // The source gives a text only for LOADING and null for every other status.
        val source = StatusSource { status -> if (status == Status.LOADING) "Loading…" else null }
        val adapter = CategoryStatusAdapter(context, listOf(Category("billing", null)), false, { _, _ -> }, source)
        val list = show(adapter)
        assertEquals(1, adapter.itemCount)

        adapter.updateStatus(Status.LOADING)
        list.relayout()
        // LOADING adds one row after the categories. itemCount becomes 2, getParentItemCount stays
        // at the category count of 1, and the added row has view type 1.
        assertEquals(listOf(2, 1, 1), listOf(adapter.itemCount, CategoryStatusAdapter.getParentItemCount(adapter), adapter.getItemViewType(1)))
        assertEquals("billing", list.row(0).text(R.id.freshchat_category_name))
        assertEquals("Loading…", (list.row(1) as TextView).text.toString())
        // SUCCESS maps to no text, so the status row goes and only the category remains.
        adapter.updateStatus(Status.SUCCESS)
        assertEquals(1, adapter.itemCount)
    }
}
