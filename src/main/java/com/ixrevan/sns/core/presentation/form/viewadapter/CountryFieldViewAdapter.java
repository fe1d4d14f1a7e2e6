/*
 * Connects a country selection field view to a FormActionListener: bind loads the item's country
 * map into the view as picker items, then registers a callback that reports the field's value when
 * a country is picked.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.data.listener.SNSCountryPicker;
import com.ixrevan.sns.core.presentation.form.FormActionListener;
import com.ixrevan.sns.core.presentation.form.FormFieldValues;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CountryFieldViewAdapter extends FieldViewAdapter<FormItem.Country, SNSApplicantDataSelectionCountryFieldView> {

    public FormActionListener listener;

    public CountryFieldViewAdapter(@NotNull SNSApplicantDataSelectionCountryFieldView view, FormActionListener listener) {
        super(view);
        this.listener = listener;
    }

    public final FormActionListener getListener() {
        return this.listener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FieldViewAdapter
    public void bind(@NotNull SNSApplicantDataSelectionCountryFieldView view, @NotNull FormItem.Country item, int position) {
        // Rebuilds the item list from the map on every bind, so the choices always match the item
        // currently bound.
        view.setItems(SNSCountryPicker.CountryItem.Companion.fromMap(item.getCountries()));
        // The selected country passed to the callback is ignored; the value is read back from the
        // view through FormFieldValues.
        view.setOnCountrySelectedCallback(country -> {
            FormActionListener formListener = getListener();
            if (formListener != null) {
                formListener.onItemValueChanged(item, FormFieldValues.getValue(view, item));
            }
            return Unit.INSTANCE;
        });
    }
}
