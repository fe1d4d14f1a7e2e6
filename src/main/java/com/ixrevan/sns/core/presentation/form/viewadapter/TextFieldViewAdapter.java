package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrevan.sns.core.presentation.form.FormActionListener;
import com.ixrevan.sns.core.presentation.form.FormFieldValues;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.data.model.FieldFormat;
import com.ixrevan.sns.internal.core.data.source.applicant.remote.FieldDescriptor;
import com.ixrevan.sns.internal.core.presentation.form.model.FieldFormats;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TextFieldViewAdapter extends FieldViewAdapter<FormItem, SNSApplicantDataBaseFieldView> {

    public FormItem currentItem;

    public FormActionListener listener;

    public TextFieldViewAdapter(@NotNull SNSApplicantDataBaseFieldView view, FormActionListener formActionListener) {
        super(view);
        this.listener = formActionListener;
    }

    public final FormActionListener getListener() {
        return this.listener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FieldViewAdapter
    public void bind(@NotNull SNSApplicantDataBaseFieldView view, @NotNull FormItem item, int position) {
        // Kept so the adapter knows the item it last bound.
        this.currentItem = item;
        FieldDescriptor field = item.getField();
        FieldFormat format = FieldFormats.formatOf(field);
        // setFilters replaces any filters already on the edit text. The length comes from the
        // field's MaxLength format.
        if (format instanceof FieldFormat.MaxLength) {
            InputFilter[] filters = {new InputFilter.LengthFilter(((FieldFormat.MaxLength) format).getLength())};
            TextView editText = view.getEditText();
            if (editText != null) {
                editText.setFilters(filters);
            }
        }
        TextView input = view.getEditText();
        if (input != null) {
            // The input type is set on every bind, whatever the format.
            input.setInputType(FieldFormats.inputTypeOf(field));
        }
        view.setTextChangedCallback(text -> {
            FormActionListener formListener = getListener();
            if (formListener != null) {
                // Reads the value through getView() rather than the captured view.
                formListener.onItemValueChanged(item, FormFieldValues.getValue(getView(), item));
            }
            // onItemCleared is sent only when the new text is non-empty. Empty or null text sends
            // only the value change.
            if (text != null && text.length() != 0) {
                FormActionListener nonEmptyListener = getListener();
                if (nonEmptyListener != null) {
                    nonEmptyListener.onItemCleared(item);
                }
            }
            return Unit.INSTANCE;
        });
        if (item instanceof FormItem.MaskedText) {
            EditText editText = view.getEditText();
            SNSTextInputEditText maskedEditText = null;
            if (editText instanceof SNSTextInputEditText) {
                maskedEditText = (SNSTextInputEditText) editText;
            }
            // If the edit text is not an SNSTextInputEditText, no masks are applied and bind ends
            // here.
            if (maskedEditText == null) {
                return;
            }
            FormItem.MaskedText maskedItem = (FormItem.MaskedText) item;
            maskedEditText.setMasksString(maskedItem.getMasks());
        }
    }
}
