@file:JvmName("FormFieldValues")

package com.ixrevan.sns.core.presentation.form

import android.view.View
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

/**
 * The value a field's view holds, as the form sends it: "true"/"false", a country's code, or the
 * text; null for a view that holds none.
 */
fun getValue(view: View, item: FormItem): String? = when (view) {
    is SNSApplicantDataBoolFieldView -> view.isChecked.toString()
    is SNSApplicantDataSelectionCountryFieldView -> view.selected?.code
    is SNSApplicantDataBaseFieldView -> view.getEditText()?.text?.toString()
    else -> null
}
