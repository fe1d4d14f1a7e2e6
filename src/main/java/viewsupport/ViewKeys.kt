package viewsupport

import android.view.View

object ViewKeys {
    /** A view's key: its tag. */
    fun keyOf(view: View): Any? = view.tag
}
