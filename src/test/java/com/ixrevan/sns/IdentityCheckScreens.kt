/*
 * Opens IdentityCheckActivity once for each screen in its SCREENS list and writes two files per
 * screen: a PNG of the window's decor view and a text dump of the view tree with each view's
 * bounds and any text. It runs under Robolectric's native graphics mode so drawing into a Bitmap
 * produces real pixels. The output folder comes from the screens.out system property, and the run
 * is skipped when that property is absent.
 */
package com.ixrevan.sns

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: starts IdentityCheckActivity on each screen and writes its picture and view tree
 * into the folder that the screens.out property names (see the README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentityCheckScreens {
    @Test
    fun writeScreens() {
        val out = System.getProperty("screens.out")
        // assumeTrue marks the test skipped rather than failed, so ordinary test runs that do not
        // set screens.out pass over it.
        assumeTrue(out != null)
        File(out!!).mkdirs()
        for (screen in IdentityCheckActivity.SCREENS) {
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), IdentityCheckActivity::class.java)
                .putExtra(IdentityCheckActivity.EXTRA_SCREEN, screen)
            val activity = Robolectric.buildActivity(IdentityCheckActivity::class.java, intent).setup().get()
            // Idling the main looper lets pending layout and fragment work finish before the view
            // is measured and drawn.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            // Bitmap.createBitmap throws if the decor view has zero width or height, so this
            // relies on the activity having been laid out.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            File(out, "$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(out, "$screen.txt").writeText(tree(root, ""))
        }
    }

    /**
     * Each line is the class name and its left, top, right and bottom bounds, plus quoted text for
     * non-empty TextViews; for example a child of the root reads `  TextView [0,0,100,40] "Next"`,
     * and every level of nesting adds two spaces.
     */
    private fun tree(view: View, indent: String): String = buildString {
        append("$indent${view.javaClass.simpleName} [${view.left},${view.top},${view.right},${view.bottom}]")
        if (view is TextView && view.text.isNotEmpty()) append(" \"${view.text}\"")
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(tree(view.getChildAt(i), "$indent  "))
    }
}
