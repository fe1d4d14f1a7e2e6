package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormActionListener;
import com.ixrevan.sns.core.presentation.form.FormFieldValues;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import java.util.Calendar;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CalendarFieldViewAdapter extends FieldViewAdapter<FormItem.Date, SNSApplicantDataCalendarFieldView> {

    public FormActionListener listener;

    public CalendarFieldViewAdapter(@NotNull SNSApplicantDataCalendarFieldView view, FormActionListener formActionListener) {
        super(view);
        this.listener = formActionListener;
    }

    public final FormActionListener getListener() {
        return this.listener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FieldViewAdapter
    public void bind(@NotNull SNSApplicantDataCalendarFieldView view, @NotNull FormItem.Date item, int position) {
        // Constraints are set only when the item has a date limit. Otherwise whatever constraints
        // the view already has are kept.
        if (item.hasDateLimit()) {
            // The current moment is taken at bind time, so a view bound earlier keeps the time of
            // its own bind.
            Calendar calendar = Calendar.getInstance();
            com.google.android.material.datepicker.CalendarConstraints.Builder constraintsBuilder = new com.google.android.material.datepicker.CalendarConstraints.Builder();
            constraintsBuilder.setValidator(com.google.android.material.datepicker.DateValidatorPointBackward.before(calendar.getTime().getTime()));
            view.setConstraints(constraintsBuilder.build());
        }
        view.setTextChangedCallback(text -> {
            FormActionListener formListener = getListener();
            if (formListener != null) {
                // Sends the value read back from the view, not the raw text, and does nothing
                // while the listener is null.
                formListener.onItemValueChanged(item, FormFieldValues.getValue(view, item));
            }
            return Unit.INSTANCE;
        });
    }
}
