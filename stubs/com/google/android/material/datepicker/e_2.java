// Stands in for Material's DateValidatorPointBackward under an obfuscated name (the constructor
// takes the last day that can be picked): hands on to the real validator.
package com.google.android.material.datepicker;

import android.os.Parcel;

public final class e_2 implements CalendarConstraints.DateValidator {
    private final DateValidatorPointBackward validator;

    public e_2(long point) {
        this.validator = DateValidatorPointBackward.before(point);
    }

    @Override
    public boolean isValid(long date) {
        return validator.isValid(date);
    }

    @Override
    public int describeContents() {
        return validator.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        validator.writeToParcel(dest, flags);
    }
}
