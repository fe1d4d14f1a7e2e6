/*
 * Builds the views of an applicant-data form. Each text field puts a label over a masking text
 * input and passes every edit to an optional callback. The calendar field writes a picked day
 * unless its constraints reject it. The country field opens a list dialog on tap, and select
 * stores the choice, shows its name and reports it. The checkbox field reports each change of its
 * checked state. Callbacks are set after construction, and while one is null its events are
 * dropped.
 */
package com.ixrevan.sns.core.widget.applicantData

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.datepicker.CalendarConstraints
import com.ixrevan.sns.core.data.listener.SNSCountryPicker
import com.ixrevan.sns.core.widget.SNSTextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A field of the applicant's data: its label over its text input.
 */
open class SNSApplicantDataBaseFieldView(context: Context, label: CharSequence?) : LinearLayout(context) {
    /**
     * This is always the masking SNSTextInputEditText, and subclasses reach it only through
     * getEditText.
     */
    private val input: EditText = SNSTextInputEditText(context)
    private var textChangedCallback: ((CharSequence?) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = label })
        addView(input)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // When a mask rewrites the text, that rewrite fires this watcher too, so the
                // callback can run more than once for a single edit.
                textChangedCallback?.invoke(s)
            }
        })
    }

    /**
     * Returns the input made in the constructor, so the result is never null here.
     */
    fun getEditText(): EditText? = input

    fun setTextChangedCallback(callback: ((CharSequence?) -> Unit)?) {
        textChangedCallback = callback
    }
}

/** A date: picked in a calendar, within its constraints. */
open class SNSApplicantDataCalendarFieldView(context: Context, label: CharSequence?) : SNSApplicantDataBaseFieldView(context, label) {
    var constraints: CalendarConstraints? = null

    /** A picked day, written as the form sends it. */
    fun pick(calendar: Calendar) {
        // A day the validator rejects is ignored and the text stays as it was. With no
        // constraints, every day is accepted.
        if (constraints?.dateValidator?.isValid(calendar.timeInMillis) == false) return
        // Locale.US keeps the digits ASCII, and month and day are zero-padded to two digits.
        // Setting the text also fires the text-changed callback.
        getEditText()?.setText(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time))
    }
}

/** A date with its time. */
class SNSApplicantDataDateTimeFieldView(context: Context, label: CharSequence?) : SNSApplicantDataBaseFieldView(context, label)

/** A country, chosen from the field's list; its name is shown and its code sent. */
class SNSApplicantDataSelectionCountryFieldView(context: Context, label: CharSequence?) : SNSApplicantDataBaseFieldView(context, label) {
    private var items: List<SNSCountryPicker.CountryItem> = emptyList()
    private var onCountrySelected: ((SNSCountryPicker.CountryItem?) -> Unit)? = null

    var selected: SNSCountryPicker.CountryItem? = null
        private set

    init {
        getEditText()?.apply {
            // The field is not focusable, so the keyboard does not open on it. Its text changes
            // through the dialog or select.
            isFocusable = false
            setOnClickListener {
                // The dialog lists the names in the order of items, so the index which points
                // straight back into items.
                AlertDialog.Builder(context)
                    .setItems(items.map { it.name }.toTypedArray()) { _, which -> select(items[which]) }
                    .show()
            }
        }
    }

    fun setItems(items: List<SNSCountryPicker.CountryItem>) {
        this.items = items
    }

    fun setOnCountrySelectedCallback(callback: ((SNSCountryPicker.CountryItem?) -> Unit)?) {
        onCountrySelected = callback
    }

    /**
     * The country is stored before the text is set, so the text-changed callback already sees the
     * new selection. Null clears the text and is reported as well.
     */
    fun select(country: SNSCountryPicker.CountryItem?) {
        selected = country
        getEditText()?.setText(country?.name)
        onCountrySelected?.invoke(country)
    }
}

/** A yes-or-no field. */
class SNSApplicantDataBoolFieldView(context: Context, label: CharSequence?) : CheckBox(context) {
    init {
        text = label
        // The listener reads onCheckedChanged each time it fires, so a callback set later is still
        // used.
        setOnCheckedChangeListener { _, checked -> onCheckedChanged?.invoke(checked) }
    }

    private var onCheckedChanged: ((Boolean) -> Unit)? = null

    fun setOnCheckedChanged(callback: ((Boolean) -> Unit)?) {
        onCheckedChanged = callback
    }
}

/** A field's description. */
class SNSApplicantDataDescriptionView(context: Context) : TextView(context) {
    fun setLabel(label: CharSequence?) {
        text = label
    }
}
