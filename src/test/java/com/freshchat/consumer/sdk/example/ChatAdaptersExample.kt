/*
 * Builds one Robolectric activity whose screen stacks a RecyclerView for each of five chat
 * adapters, then prints the visible text of every laid-out row. The adapters are built with small
 * fixed data and stored in a name-keyed map. Each adapter gets its own RecyclerView with a
 * vertical LinearLayoutManager, and all lists go into one vertical LinearLayout inside a
 * ScrollView. The main looper must be idled after setContentView so the lists lay out their rows
 * before childCount is read; the recursive texts helper then flattens each row into its strings.
 */
package com.freshchat.consumer.sdk.example

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.adapter.BotFaqAdapter
import com.freshchat.consumer.sdk.adapter.CalendarAdapter
import com.freshchat.consumer.sdk.adapter.CarouselAdapter
import com.freshchat.consumer.sdk.adapter.CategoryAdapter
import com.freshchat.consumer.sdk.adapter.CategoryStatusAdapter
import com.freshchat.consumer.sdk.beans.CalendarDay
import com.freshchat.consumer.sdk.beans.ICategory
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment
import com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment
import com.freshchat.consumer.sdk.service.Status
import com.freshchat.consumer.sdk.util.CarouselConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each chat adapter in a RecyclerView of one screen, with the project's layouts; prints what each
 * row shows. Run: mvn -B test -Dtest=ChatAdaptersExample
 */
@RunWith(RobolectricTestRunner::class)
class ChatAdaptersExample {
    /**
     * Minimal ICategory that only carries a title and reports no icon, enough for both category
     * adapters to bind a row.
     */
    class Category(private val title: String) : ICategory {
        override fun getTitle() = title
        override fun getIconUrl(): String? = null
    }

    @Test
    fun showEachAdapter() {
        // setup() drives the activity through create, start and resume, so it can host views right
        // away.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val categories = listOf(Category("billing"), Category("orders"))
        // The slot bounds are hours in milliseconds: 9 × 3,600,000 = 32,400,000 and 10 × 3,600,000
        // = 36,000,000, a one-hour slot.
        val slots = listOf(CalendarDay.TimeSlot(9 * 3_600_000L, 10 * 3_600_000L))
        // mapOf keeps insertion order, so the printed sections follow the order the adapters are
        // listed here.
        val adapters = mapOf(
            "BotFaqAdapter" to BotFaqAdapter(listOf(StaticTemplateFragment("How do I pay?"),
                StaticTemplateFragment("Where is my order?")), { _, _, _ -> }, "FAQ"),
            "CalendarAdapter" to CalendarAdapter(listOf(CalendarAdapter.DayHeaderItem("Monday"),
                CalendarAdapter.PartOfDayItem(CalendarDay.PartOfDay.MORNING, slots)), { }).apply { setColumnCount(3) },
            "CarouselAdapter" to CarouselAdapter(activity, mutableListOf<MessageFragment>(CarouselCardDefaultFragment("1", "Plan A"),
                CarouselCardDefaultFragment("2", "Plan B")), null, null, null, CarouselConfig.CarouselMode.CAROUSEL_SINGLE_SELECT),
            "CategoryAdapter" to CategoryAdapter(activity, categories, true) { _, _ -> },
            "CategoryStatusAdapter" to CategoryStatusAdapter(activity, categories, false, { _, _ -> }, { "Loading…" })
                .apply { updateStatus(Status.LOADING) })
        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // Each RecyclerView is added to the screen as it is built, so the lists stack in map
        // order.
        val lists = adapters.mapValues { (_, adapter) ->
            RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                this.adapter = adapter
                screen.addView(this)
            }
        }
        activity.setContentView(ScrollView(activity).apply { addView(screen) })
        // Runs the layout passes posted by setContentView; without it the lists would still have
        // zero children.
        shadowOf(Looper.getMainLooper()).idle()
        for ((name, list) in lists) {
            println(name)
            // childCount counts only the rows that were laid out, so rows beyond the measured
            // space do not appear in the output.
            for (i in 0 until list.childCount) println("  row $i: " + texts(list.getChildAt(i)).joinToString(" | "))
        }
    }

    /**
     * Visibility is checked only on the TextView itself, so text inside a hidden parent group is
     * still listed; empty texts are dropped, and views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
