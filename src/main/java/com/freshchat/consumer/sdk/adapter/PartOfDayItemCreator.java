/*
 * Rebuilds a CalendarAdapter.PartOfDayItem from a parcel through its Parcel constructor, and makes
 * typed arrays of them.
 */
package com.freshchat.consumer.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class PartOfDayItemCreator implements Parcelable.Creator<CalendarAdapter.PartOfDayItem> {

    @Override
    public CalendarAdapter.PartOfDayItem createFromParcel(Parcel src) {
        return new CalendarAdapter.PartOfDayItem(src);
    }

    @Override
    public CalendarAdapter.PartOfDayItem[] newArray(int size) {
        return new CalendarAdapter.PartOfDayItem[size];
    }
}
