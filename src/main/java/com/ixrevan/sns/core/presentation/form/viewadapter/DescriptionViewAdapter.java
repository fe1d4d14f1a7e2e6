/*
 * Shows a form item's field description as the label of a description view, and has no listener
 * because the view takes no input.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.content.Context;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView;
import com.ixrevan.sns.internal.core.common.CommonUtils;
import com.ixrevan.sns.internal.core.data.source.applicant.remote.FieldDescriptor;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import org.jetbrains.annotations.NotNull;

public final class DescriptionViewAdapter extends FieldViewAdapter<FormItem, SNSApplicantDataDescriptionView> {
    public DescriptionViewAdapter(@NotNull SNSApplicantDataDescriptionView view) {
        super(view);
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FieldViewAdapter
    public void bind(@NotNull SNSApplicantDataDescriptionView view, @NotNull FormItem item, int position) {
        FieldDescriptor field = item.getField();
        Context context = view.getContext();
        String description = field.getDescription();
        // A null description sets a null label. Otherwise CommonUtils.resolveText converts the
        // description with the view's context before it is shown.
        view.setLabel(description != null ? CommonUtils.resolveText(description, context) : null);
    }
}
