/*
 * Adapts a list of time slots for a list view. Each cell is a TextView that shows the slot's start
 * time in the device's time format, and a tap on it reports the slot to the listener.
 */
package com.freshchat.consumer.sdk.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.Date;
import java.util.List;

/**
 * The slot grid of a part-of-day row: one cell per slot, showing its start time.
 */
public class TimeSlotAdapter extends BaseAdapter {

    private final List<CalendarDay.TimeSlot> timeSlots;
    private final TimeSlotListener listener;

    public TimeSlotAdapter(@NonNull List<CalendarDay.TimeSlot> timeSlots, @NonNull TimeSlotListener listener) {
        this.timeSlots = timeSlots;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(timeSlots);
    }

    @Override
    public CalendarDay.TimeSlot getItem(int position) {
        return timeSlots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given and otherwise inflates one; the cast needs the
        // layout's root to be a TextView.
        final TextView slotView = convertView != null ? (TextView) convertView : (TextView) LayoutInflater
                .from(parent.getContext()).inflate(R.layout.freshchat_calendar_time_slot, parent, false);
        final CalendarDay.TimeSlot timeSlot = getItem(position);
        // Date takes milliseconds since the epoch, so a from of 3600000 is one hour past it, shown
        // in local time.
        slotView.setText(DateFormat.getTimeFormat(parent.getContext()).format(new Date(timeSlot.getFrom())));
        // The listener is set on every bind, so a reused cell reports its current slot rather than
        // the one it was first made for.
        slotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTimeSlotSelected(timeSlot);
            }
        });
        return slotView;
    }

    /**
     * Receives the slot of the tapped cell.
     */
    public interface TimeSlotListener {
        void onTimeSlotSelected(@NonNull CalendarDay.TimeSlot timeSlot);
    }
}
