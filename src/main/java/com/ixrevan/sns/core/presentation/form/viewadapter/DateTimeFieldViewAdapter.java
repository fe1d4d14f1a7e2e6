/*
 * Connects a date-time form field view to a FormActionListener: bind registers a text-change
 * callback that reads the field value from the view and passes it on for the bound item.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormActionListener;
import com.ixrevan.sns.core.presentation.form.FormFieldValues;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class DateTimeFieldViewAdapter extends FieldViewAdapter<FormItem.DateTime, SNSApplicantDataDateTimeFieldView> {

    public FormActionListener listener;

    public DateTimeFieldViewAdapter(@NotNull SNSApplicantDataDateTimeFieldView view, FormActionListener listener) {
        super(view);
        this.listener = listener;
    }

    public final FormActionListener getListener() {
        return this.listener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FieldViewAdapter
    public void bind(@NotNull SNSApplicantDataDateTimeFieldView view, @NotNull FormItem.DateTime item, int position) {
        // The changed text itself is ignored; FormFieldValues derives the value from the view, and
        // a null listener means nothing is reported.
        view.setTextChangedCallback(text -> {
            FormActionListener formListener = getListener();
            if (formListener != null) {
                formListener.onItemValueChanged(item, FormFieldValues.getValue(view, item));
            }
            return Unit.INSTANCE;
        });
    }
}
