/*
 * Rebuilds a CalendarAdapter.DayHeaderItem from a parcel through its Parcel constructor, and makes
 * typed arrays of them.
 */
package com.freshchat.consumer.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class DayHeaderItemCreator implements Parcelable.Creator<CalendarAdapter.DayHeaderItem> {

    @Override
    public CalendarAdapter.DayHeaderItem createFromParcel(Parcel src) {
        return new CalendarAdapter.DayHeaderItem(src);
    }

    @Override
    public CalendarAdapter.DayHeaderItem[] newArray(int size) {
        return new CalendarAdapter.DayHeaderItem[size];
    }
}
