// Stands in for Material's CalendarConstraints.Builder under an obfuscated name (field e = the
// validator, a() = build): hands on to the real builder.
package com.google.android.material.datepicker;

public final class b_2 {
    public CalendarConstraints.DateValidator e;

    public CalendarConstraints a() {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
        if (e != null) {
            builder.setValidator(e);
        }
        return builder.build();
    }
}
