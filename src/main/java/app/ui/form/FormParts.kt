package app.ui.form

import android.content.Context
import android.widget.EditText

/** One input of a FormView. */
class FieldView(context: Context) : EditText(context)

/** A field's edit: a text field's value. */
class FormChange(@JvmField val value: String)

/** A field's edit: an email field's value. */
class ListChange(@JvmField val value: String)

/** A field's edit: a select field's chosen options. */
class VideoChange(@JvmField val items: List<VideoItem>)

/** One chosen option of a select field. */
class VideoItem(@JvmField val value: String)

/** A field's handlers: select gives the answer kept for an edit, onChange runs for the field itself. */
open class ChangeStore(@JvmField val select: Function1<Any?, Any?>, @JvmField val onChange: Function1<Any?, Any?>)

class FormStore(select: Function1<Any?, Any?>, onChange: Function1<Any?, Any?>) : ChangeStore(select, onChange)

class ListStore(select: Function1<Any?, Any?>, onChange: Function1<Any?, Any?>) : ChangeStore(select, onChange)

class VideoStore(select: Function1<Any?, Any?>, onChange: Function1<Any?, Any?>) : ChangeStore(select, onChange)
