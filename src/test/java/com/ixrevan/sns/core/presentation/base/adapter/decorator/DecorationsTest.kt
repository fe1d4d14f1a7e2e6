/*
 * Checks two RecyclerView item decorations against a list laid out at a fixed size. The list
 * helper builds a 360×500 list whose rows are each 360×50, and measures and lays it out so its
 * children exist at known positions. BottomSpacingDecoration's offsets are read directly for each
 * child. DividerDecoration draws onto a Canvas subclass that records each line instead of painting
 * it.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DecorationsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Measuring and laying out by hand gives children at tops 0, 50 and 100 for three items, with
     * no window attached.
     */
    private fun list(items: Int) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(360, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 360, 500)
    }

    @Test
    fun spacingUnderAllButTheLastItemAndDividersBetweenChildren() {
        val parent = list(3)
        val offsets = (0 until 3).map { i ->
            Rect().also { BottomSpacingDecoration(8).getItemOffsets(it, parent.getChildAt(i), parent, RecyclerView.State()) }.bottom
        }
        // Items 0 and 1 get an 8-pixel bottom offset and the last item gets 0, so no space is
        // added after the final row.
        assertEquals(listOf(8, 8, 0), offsets)

        val lines = mutableListOf<List<Float>>()
        // Only drawLine is overridden, so the recorded list holds every line the divider draws
        // through that method.
        val canvas = object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                lines += listOf(startX, startY, stopX, stopY)
            }
        }
        DividerDecoration(16f, 16f, 2f, 0xFF00FF00.toInt()).onDrawOver(canvas, parent, RecyclerView.State())
        // Lines appear at y = 50 and y = 100, the bottoms of the first two rows, and none at 150
        // under the last row. Each line runs from x = 16 to 360 − 16 = 344.
        assertEquals(listOf(listOf(16f, 50f, 344f, 50f), listOf(16f, 100f, 344f, 100f)), lines)
    }
}
