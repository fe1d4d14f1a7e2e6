/*
 * Tests the form fragment that IdentityCheckActivity shows on its form screen, by editing its
 * field views directly and reading the values the fragment records. The form helper opens that
 * screen and returns the fragment with the children of the LinearLayout inside its ScrollView. The
 * tests rely on a fixed child order: a caption, then the name, phone, date of birth, appointment,
 * country and consent fields, with the postcode field last. One test follows each field's value
 * into values.byName; the other checks validation errors on the EditTexts.
 */
package com.ixrevan.sns.core.presentation.form

import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.ixrevan.sns.IdentityCheckActivity
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSCountryPicker
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SNSFormFragmentTest {
    /**
     * Field indices used by the tests depend on this child order inside the ScrollView's
     * LinearLayout.
     */
    private fun form(): Pair<SNSFormFragment, List<android.view.View>> {
        val intent = Intent(RuntimeEnvironment.getApplication(), IdentityCheckActivity::class.java)
            .putExtra(IdentityCheckActivity.EXTRA_SCREEN, IdentityCheckActivity.SCREEN_FORM)
        val activity = Robolectric.buildActivity(IdentityCheckActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.sns_container) as SNSFormFragment
        return fragment to ((fragment.requireView() as ScrollView).getChildAt(0) as LinearLayout).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
    }

    @Test
    fun theFieldViewAdaptersReportEachEditToTheForm() {
        val (fragment, fields) = form()
        assertEquals("Your name as your document gives it", (fields[0] as TextView).text.toString())
        // Nothing is recorded until a field is edited.
        assertTrue(fragment.values.byName.isEmpty())

        val name = fields[1] as SNSApplicantDataBaseFieldView
        // A 50-character name is stored cut to 40 characters, and setting text also puts the field
        // name in the cleared set.
        name.getEditText()!!.setText("A".repeat(50))
        assertEquals("A".repeat(40), fragment.values.byName["firstName"])
        assertTrue("firstName" in fragment.values.cleared)
        // Clearing the text stores an empty string; it does not remove the key.
        name.getEditText()!!.setText("")
        assertEquals("", fragment.values.byName["firstName"])

        (fields[2] as SNSApplicantDataBaseFieldView).getEditText()!!.setText("491511234567")
        assertEquals("+49 151 1234567", fragment.values.byName["phone"])

        val dob = fields[3] as SNSApplicantDataCalendarFieldView
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // The date-of-birth picker's validator rejects tomorrow, so future dates cannot be chosen.
        assertFalse(dob.constraints!!.dateValidator.isValid(tomorrow.timeInMillis))
        // A picked date is stored as year-month-day, so 2 January 2000 becomes "2000-01-02".
        dob.pick(Calendar.getInstance().apply { set(2000, Calendar.JANUARY, 2) })
        assertEquals("2000-01-02", fragment.values.byName["dob"])

        (fields[4] as SNSApplicantDataDateTimeFieldView).getEditText()!!.setText("2030-01-02 10:00")
        assertEquals("2030-01-02 10:00", fragment.values.byName["appointment"])
        (fields[5] as SNSApplicantDataSelectionCountryFieldView).select(SNSCountryPicker.CountryItem("FR", "France"))
        assertEquals("FR", fragment.values.byName["country"])
        (fields[6] as SNSApplicantDataBoolFieldView).isChecked = true
        assertEquals("true", fragment.values.byName["consent"])
    }

    @Test
    fun eachEditIsCheckedByItsFieldsRuleAndItsErrorShown() {
        val (_, fields) = form()
        val name = (fields[1] as SNSApplicantDataBaseFieldView).getEditText()!!
        name.setText("Ann")
        assertNull(name.error)
        // Emptying the name triggers the required-field error.
        name.setText("")
        assertEquals("This field is required", name.error.toString())
        val postcode = (fields.last() as SNSApplicantDataBaseFieldView).getEditText()!!
        // The postcode field only accepts numbers, and its rule rejects "12a" when set
        // programmatically.
        assertEquals(InputType.TYPE_CLASS_NUMBER, postcode.inputType)
        postcode.setText("12a")
        assertEquals("This value is not valid", postcode.error.toString())
        // An empty postcode clears the error, so this field is not required.
        postcode.setText("")
        assertNull(postcode.error)
    }
}
