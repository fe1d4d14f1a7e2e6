/*
 * Drives FormView, bound through conversation.FormState, with IME actions and the submit button,
 * recording submissions in submitted and per-field changes in changed. Fields are revealed one at
 * a time. Moving on from a filled field shows and focuses the next field and records both answers,
 * unless an answer for that form id is already kept. On the last field the button reads Send
 * instead of Next. A pending form shows every field, disabled, with a disabled Send button.
 */
package app.ui.form

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import conversation.FormState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.FieldOption

@RunWith(RobolectricTestRunner::class)
class FormViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val submitted = mutableListOf<Any?>()
    private val changed = mutableListOf<Pair<FormField, String>>()

    /**
     * The state uses form id f1, a red button background and blue button text. kept maps a form id
     * to answers saved earlier, and pending marks the form as already being sent.
     */
    private fun form(vararg fields: Field, kept: Map<String, app.ui.form.FormState> = emptyMap(), pending: Boolean = false): FormView {
        val state = FormState(
            fields.toList(), conversation.adapter.FormAction({ answers, _ -> submitted.add(answers) }, null, 0),
            BooleanCallback(4) { }, { field: Any?, id: Any? -> changed.add(field as FormField to id as String) },
            kept, "f1", Color.RED, null, null, Color.BLUE, pending, false,
        )
        return FormView(activity).also { it.bind(state); activity.setContentView(it) }
    }

    /**
     * Expects exactly one submission and reads it as (id, value) pairs, where id is the field's
     * position in the form.
     */
    private fun answers() = (submitted.single() as List<*>).map { (it as FormField).id to it.value }

    @Test
    fun imeNextOnAFilledFieldShowsAndRecordsTheNextOne() {
        // name starts empty and city null, so only the first field is visible and the button reads
        // Next.
        val view = form(Field.Text("name", ""), Field.Text("city", null))
        assertEquals(View.GONE, view.items[1].visibility)
        assertEquals("Next", view.submitButton.text.toString())

        // Next on an empty field sets an error holding the field's name, keeps the next field
        // hidden and records nothing.
        view.items[0].onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertEquals(View.GONE, view.items[1].visibility)
        assertEquals("name", view.items[0].error.toString())
        assertTrue(changed.isEmpty())

        view.items[0].setText("Ann")
        view.items[0].onEditorAction(EditorInfo.IME_ACTION_NEXT)
        // Idling the main looper lets queued work run before focus is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.items[1].visibility)
        assertTrue(view.items[1].hasFocus())
        // Both the answered field and the newly shown one are recorded, the second with an empty
        // value, and each under form id f1.
        assertEquals(listOf(0 to "Ann", 1 to ""), changed.map { it.first.id to it.first.value })
        assertEquals(setOf("f1"), changed.map { it.second }.toSet())
        assertEquals("Send", view.submitButton.text.toString())
    }

    @Test
    fun imeNextToAFieldWithAKeptAnswerRecordsNothing() {
        // A kept FormState for f1 with an answer at position 1 prefills city and stops the move
        // from recording any change.
        val kept = mapOf("f1" to app.ui.form.FormState("f1", linkedMapOf(1 to FormField(1, "Rome"))))
        val view = form(Field.Text("name", "Ann"), Field.Text("city", null), kept = kept)
        assertEquals("Rome", view.items[1].text.toString())
        view.items[0].onEditorAction(EditorInfo.IME_ACTION_NEXT)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.items[1].hasFocus())
        assertTrue(changed.isEmpty())
    }

    @Test
    fun theButtonMovesOnThenSendsTheEditedAnswers() {
        // The select field takes typed text. The value submitted below is the typed two, not the
        // option's label.
        val view = form(Field.Email("mail", "a@b.c"), Field.Select("pick", listOf(FieldOption("x", "one"))))
        view.items[0].requestFocus()
        // With the first field focused, the button acts as Next: it moves focus to the second
        // field and submits nothing.
        view.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.items[0].hasFocus())
        assertTrue(view.items[1].hasFocus())
        assertTrue(submitted.isEmpty())

        view.items[1].setText("two")
        view.submitButton.performClick()
        assertEquals(listOf(0 to "a@b.c", 1 to "two"), answers())
        // The button colours come from the red and blue given in form().
        assertEquals(Color.RED, (view.submitButton.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(Color.BLUE, view.submitButton.currentTextColor)
    }

    @Test
    fun theSendActionOfTheLastFieldSubmits() {
        val view = form(Field.Text("name", "Ann"), kept = mapOf("f1" to app.ui.form.FormState("f1", linkedMapOf())))
        // DONE on the only field does nothing here; only SEND submits the answers.
        view.items[0].onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(submitted.isEmpty())
        view.items[0].onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals(listOf(0 to "Ann"), answers())
    }

    @Test
    fun aFormBeingSentShowsAllItsFieldsAndABusyButton() {
        // Both fields are shown at once because the form is pending, even though the button would
        // otherwise move through them one by one.
        val view = form(Field.Text("name", "Ann"), Field.Text("city", "Rome"), pending = true)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), view.items.map { it.visibility })
        assertFalse(view.items[0].isEnabled)
        assertFalse(view.submitButton.isEnabled)
        assertEquals("Send", view.submitButton.text.toString())
    }
}
