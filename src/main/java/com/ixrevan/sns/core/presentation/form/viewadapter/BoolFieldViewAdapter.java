/*
 * Connects a boolean form field view to a FormActionListener: bind registers a checked-change
 * callback that reports the field's current value for the item.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormActionListener;
import com.ixrevan.sns.core.presentation.form.FormFieldValues;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class BoolFieldViewAdapter extends FieldViewAdapter<FormItem.Bool, SNSApplicantDataBoolFieldView> {

    /**
     * Read each time a callback fires rather than captured at bind, so replacing it affects
     * callbacks that are already registered; when it is null, changes are dropped.
     */
    public FormActionListener listener;

    public BoolFieldViewAdapter(@NotNull SNSApplicantDataBoolFieldView view, FormActionListener listener) {
        super(view);
        this.listener = listener;
    }

    public final FormActionListener getListener() {
        return this.listener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FieldViewAdapter
    public void bind(@NotNull SNSApplicantDataBoolFieldView view, @NotNull FormItem.Bool item, int position) {
        // The checked flag is not used directly; the value comes from FormFieldValues reading the
        // view, so the reported string follows that helper's format.
        view.setOnCheckedChanged(checked -> {
            FormActionListener formListener = getListener();
            if (formListener != null) {
                formListener.onItemValueChanged(item, FormFieldValues.getValue(view, item));
            }
            return Unit.INSTANCE;
        });
    }
}
