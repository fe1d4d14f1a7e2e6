/*
 * Builds the form's views in code from items and collects each edit into FormValues. onCreateView
 * loads the localized texts first. Then, for each item, it adds an optional description view and a
 * field view bound by the adapter for its kind, and it remembers each field's edit text by name.
 * FormValues, an inner class, sets and clears errors only on those remembered inputs.
 */
package com.ixrevan.sns.core.presentation.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.presentation.form.viewadapter.BoolFieldViewAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.CalendarFieldViewAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.CountryFieldViewAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.DateTimeFieldViewAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.DescriptionViewAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.MutableFormListener
import com.ixrevan.sns.core.presentation.form.viewadapter.TextFieldViewAdapter
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.internal.core.CoreComponent
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.util.applyInputRestrictions
import com.ixrevan.sns.internal.core.presentation.util.getErrorMessage

/**
 * The applicant's data form: one field view per item, filled by its view adapter, whose edits
 * reach the form's values; each text input takes its field's restrictions, and each edit is
 * checked by InputValidator, its error shown on the input.
 */
class SNSFormFragment : Fragment() {

    /**
     * Read only in onCreateView, so it must be set before the view is created; later changes do
     * not rebuild the form.
     */
    var items: List<FormItem> = emptyList()

    val values = FormValues()

    /**
     * Maps a field name to its edit text and is filled in onCreateView. Views that are not an
     * SNSApplicantDataBaseFieldView with an edit text are left out. When two fields share a name,
     * the later one wins.
     */
    private val inputs = mutableMapOf<String, TextView>()
    private var messages: Map<String, String> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Loaded before any binding, so the error texts are ready when the first edit arrives.
        messages = CoreComponent(context.applicationContext).localizationController.texts
        val fields = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 16 dp in pixels; at density 3.0 that is 48 px on every side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        // Filling the views is no edit: the listener is muted meanwhile.
        val listener = MutableFormListener(values)
        listener.muted = true
        items.forEachIndexed { position, item ->
            val label = item.field.name
            // The description view is added just before its field, so it appears above it.
            if (item.field.description != null) {
                DescriptionViewAdapter(SNSApplicantDataDescriptionView(context)).also {
                    it.bind(it.view, item, position)
                    fields.addView(it.view)
                }
            }
            // Text and masked text share one adapter and view, and they alone get input
            // restrictions, applied to the edit text after binding.
            val view = when (item) {
                is FormItem.Bool -> BoolFieldViewAdapter(SNSApplicantDataBoolFieldView(context, label), listener)
                    .also { it.bind(it.view, item, position) }.view
                is FormItem.Date -> CalendarFieldViewAdapter(SNSApplicantDataCalendarFieldView(context, label), listener)
                    .also { it.bind(it.view, item, position) }.view
                is FormItem.DateTime -> DateTimeFieldViewAdapter(SNSApplicantDataDateTimeFieldView(context, label), listener)
                    .also { it.bind(it.view, item, position) }.view
                is FormItem.Country -> CountryFieldViewAdapter(SNSApplicantDataSelectionCountryFieldView(context, label), listener)
                    .also { it.bind(it.view, item, position) }.view
                is FormItem.Text, is FormItem.MaskedText -> TextFieldViewAdapter(SNSApplicantDataBaseFieldView(context, label), listener)
                    .also { it.bind(it.view, item, position) }.view
                    .also { applyInputRestrictions(item.field.rule, it.getEditText()) }
            }
            (view as? SNSApplicantDataBaseFieldView)?.getEditText()?.let { inputs[item.field.name] = it }
            fields.addView(view)
        }
        listener.muted = false
        // The whole column scrolls as the ScrollView's single child.
        return ScrollView(context).apply { addView(fields) }
    }

    /** The form's values by field name, and the fields whose error an edit cleared. */
    inner class FormValues : FormActionListener {
        /**
         * Keeps the order in which fields were first edited; a field that was never edited has no
         * key.
         */
        val byName = linkedMapOf<String, String?>()
        /**
         * Names are only added here and never removed, so a later value does not take a field back
         * out.
         */
        val cleared = mutableSetOf<String>()

        /**
         * Stores the value before checking it, so byName holds the latest value whether or not it
         * passed the check.
         */
        override fun onItemValueChanged(item: FormItem, value: String?) {
            byName[item.field.name] = value
            // Each value is checked against its field's rule; a blank required field is an error too.
            val error = getErrorMessage(item.field.rule, messages, value, item.field.isRequired)
            // An empty message means the value is valid and clears the input's error; fields
            // missing from inputs show neither.
            if (error.isEmpty()) inputs[item.field.name]?.error = null else onItemError(item, error)
        }

        override fun onItemCleared(item: FormItem) {
            cleared += item.field.name
        }

        override fun onItemError(item: FormItem, error: String) {
            inputs[item.field.name]?.error = error
        }

        /**
         * Clicks, list changes and raw text changes are ignored here; only value changes update
         * the form.
         */
        override fun onItemClicked(item: FormItem) = Unit
        override fun onItemListChanged(item: FormItem, items: List<String>?) = Unit
        override fun onItemTextChanged(item: FormItem, text: String) = Unit
    }
}
