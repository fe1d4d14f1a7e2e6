/*
 * Checks the text cell under an image cell. Binding an ImageCellState with one action passes the
 * state's colours into the text cell's rendering and wires the action button to the event handler.
 */
package app.imagecell

import android.app.Activity
import android.graphics.Color
import android.widget.Button
import app.lambdas.HeaderBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uimodel.ActionModel

@RunWith(RobolectricTestRunner::class)
class ImageCellTextTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theTextCellUnderTheImageTakesTheActionsColoursShapeAndTracking() {
        val tracked = mutableListOf<Any?>()
        val cell = ImageCellView(activity)
        cell.bind {
            // HeaderBuilder(25) collects the handler and state from which ImageCellRendering is
            // built.
            ImageCellRendering(HeaderBuilder(25).apply {
                eventHandler = { text: Any?, type: Any? -> tracked.add(text to type) }
                // There is one action, "Buy", with the value "link", followed by four colours and
                // a trailing 6.
                options = ImageCellState(null, null, "image/png", null, false, false, listOf(ActionModel(0, "Buy", null, null, "link")),
                    Color.BLACK, Color.WHITE, Color.RED, Color.BLUE, null, 6)
            })
        }
        val state = cell.textCell.rendering.state
        assertEquals("", state.messageText)
        // Black and white become the text and background colours and red and blue the primary and
        // secondary ones; the drawable is a fixed resource id.
        assertEquals(listOf(Color.BLACK, Color.WHITE, 2131231785, Color.RED, Color.BLUE),
            listOf(state.textColor, state.backgroundColor, state.backgroundDrawable, state.primaryColor, state.secondaryColor))
        // The action button is the text cell's second child and uses the secondary colour for its
        // text.
        val button = cell.textCell.getChildAt(1) as Button
        assertEquals(Color.BLUE, button.currentTextColor)
        // A click reports the action's text and its "link" value as a pair.
        button.performClick()
        assertEquals(listOf<Any?>("Buy" to "link"), tracked)
    }
}
