/*
 * Turns one calendar list item into the texts and slots its row shows. setItem picks the item, and
 * each getter checks whether it is a day header or a part-of-day row, returning null or an empty
 * list for the other kind.
 */
package com.freshchat.consumer.sdk.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.adapter.CalendarAdapter;
import com.freshchat.consumer.sdk.beans.CalendarDay;

import java.util.Collections;
import java.util.List;

/**
 * Gives the texts and slots that one calendar row shows.
 */
public class CalendarDayPresenter {

    private final Context context;
    /**
     * Null until setItem is called; the instanceof checks then fail, so the getters return null
     * and an empty list.
     */
    private CalendarAdapter.CalendarItem item;

    public CalendarDayPresenter(@NonNull Context context) {
        this.context = context;
    }

    public void setItem(@NonNull CalendarAdapter.CalendarItem item) {
        this.item = item;
    }

    /** The day header's label; null for a part-of-day row. */
    public String getDayTitle() {
        return item instanceof CalendarAdapter.DayHeaderItem ? ((CalendarAdapter.DayHeaderItem) item).getLabel() : null;
    }

    /** The part of day's name, such as "Morning"; null for a day header. */
    public String getPartOfDayTitle() {
        if (!(item instanceof CalendarAdapter.PartOfDayItem)) {
            return null;
        }
        switch (((CalendarAdapter.PartOfDayItem) item).getPartOfDay()) {
            case MORNING:
                return context.getString(R.string.freshchat_calendar_morning);
            case AFTERNOON:
                return context.getString(R.string.freshchat_calendar_afternoon);
            // A null part of day throws at the switch; EVENING and any other value reach this
            // default.
            default:
                return context.getString(R.string.freshchat_calendar_evening);
        }
    }

    @NonNull
    public List<CalendarDay.TimeSlot> getTimeSlots() {
        return item instanceof CalendarAdapter.PartOfDayItem
                ? ((CalendarAdapter.PartOfDayItem) item).getTimeSlots()
                : Collections.<CalendarDay.TimeSlot>emptyList();
    }
}
